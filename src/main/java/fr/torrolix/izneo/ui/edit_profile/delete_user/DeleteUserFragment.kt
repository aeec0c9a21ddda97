/*
 * Shows an account-deletion screen whose button opens a confirmation dialog; the user must type
 * the confirmation word, and confirming records an Adjust event and asks the injected view model
 * to delete the account. On success, onSuccessDeleteUser removes local downloads, resets stored
 * preferences, disconnects the session and restarts MainActivity; on failure a toast is shown.
 * Injection runs in onCreateView, so the view model is ready before onViewCreated attaches the
 * listeners that use it.
 */
package fr.torrolix.izneo.ui.edit_profile.delete_user

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.manager.download.DownloadManager
import fr.torrolix.izneo.di.edit_profile.delete_user.DaggerDeleteUserComponent
import fr.torrolix.izneo.ui.main.MainActivity
import java.util.ArrayList
import javax.inject.Inject

class DeleteUserFragment : Fragment() {

    @Inject
    lateinit var deleteUserViewModel: DeleteUserViewModel

    private var deleteUserButton: Button? = null
    private var dialogDelete: Button? = null
    private var dialogAnnuler: Button? = null
    private var etSupprimeWord: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before setViews, because the dialog's listener reads the lateinit
        // deleteUserViewModel and would throw if it were still unset.
        DaggerDeleteUserComponent.builder().applicationComponent(IzneoApplication.applicationComponent).build().inject(this)

        return inflater.inflate(R.layout.fragment_delete_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews(view)
    }

    private fun setViews(view: View){
        view.findViewById<ImageButton>(R.id.button_back).setOnClickListener { requireActivity().onBackPressed() }
        deleteUserButton = view.findViewById(R.id.buttonDeleteUser)
        deleteUserButton?.setOnClickListener{
            // Each tap builds a new Dialog, and the three dialog fields are reassigned to that
            // dialog's views.
            val dialog = Dialog(requireActivity())
            dialog.setContentView(R.layout.alert_delete_user_dialog)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(true)

            dialogAnnuler = dialog.findViewById(R.id.button_annuler)
            dialogDelete = dialog.findViewById(R.id.button_deleteuser)
            etSupprimeWord = dialog.findViewById(R.id.etSupprimerWord)

            dialogDelete?.setOnClickListener{
                // Lowercasing makes the check case-insensitive, so "SUPPRIMER" passes, but
                // surrounding spaces are not trimmed and make it fail.
                val value = etSupprimeWord?.text.toString().lowercase()
               if(value == "supprimer"){
                    /* ADJUST delete user */
                    val event = AdjustEvent("m399qh")
                    Adjust.trackEvent(event)
                    deleteUserViewModel.deleteUser({ onSuccessDeleteUser() }, {
                        // The context is null-checked because this callback can arrive after the
                        // fragment is detached.
                        context?.let { Toast.makeText(it, it.getString(R.string.register_unsuccessful), Toast.LENGTH_SHORT).show() }
                    })

                    // The dialog closes as soon as the request starts, without waiting for either
                    // callback.
                    dialog.dismiss()
                }
                else{
                    Toast.makeText(requireContext(), "Incorrect!", Toast.LENGTH_SHORT).show()
                }
            }
            dialogAnnuler?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }
    internal fun onSuccessDeleteUser() {
        //check if Download Manager existe => on supprime tous les téléchargement
        val ctx = context ?: IzneoApplication.context
        val dm = DownloadManager.getInstance(ctx)
        // getInstance can return null, in which case no downloads are deleted.
        dm?.deleteAllDownloads(ctx)
        PreferencesHelper.saveAlbumToClear(ArrayList(), ctx)
        PreferencesHelper.saveNeedLogin(ctx, false)
        val session = deleteUserViewModel.getSession()
        session.disconnect(ctx)

        val activity = activity
        // Navigation happens only while an activity is attached; the cleanup above runs either
        // way.
        if (activity != null) {
            MainActivity.startAfterTokenExpiredOrLogout(activity)
        }
    }

    companion object {
        /**
         * The arguments bundle is empty; JvmStatic lets Java callers call
         * DeleteUserFragment.newInstance() directly.
         */
        @JvmStatic
        fun newInstance(): DeleteUserFragment {
            val fragment = DeleteUserFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
