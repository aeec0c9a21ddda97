/*
 * Lets a user request a password reset by email. onCreate injects the view model from a component
 * built on the application component, and onCreateView inflates the binding and passes the
 * fragment into the layout. onValidateClick reads the email field and asks the view model for the
 * reset. On success a message dialog is shown through the hosting activity, and failures are only
 * logged. The binding is held only between onCreateView and onDestroyView.
 */
package fr.torrolix.izneo.ui.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.databinding.ForgotPasswordFragmentBinding
import fr.torrolix.izneo.di.forgot_password.DaggerForgotPasswordComponent
import fr.torrolix.izneo.ui.dialog.MessageDialog
import javax.inject.Inject
import timber.log.Timber

class ForgotPasswordFragment : Fragment() {

    @Inject
    lateinit var viewModel: ForgotPasswordViewModel
    private var binding: ForgotPasswordFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before the view exists, so viewModel is set before onValidateClick
        // can use it.
        DaggerForgotPasswordComponent.builder().applicationComponent(IzneoApplication.applicationComponent).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.FORGOT_PASSWORD)
        binding = ForgotPasswordFragmentBinding.inflate(inflater, container, false).apply {
            setFragment(this@ForgotPasswordFragment)
        }
        return binding!!.root
    }

    fun onValidateClick() {
        // Surrounding whitespace is trimmed, so an entry of only spaces sends no request.
        val email = binding?.email?.text.toString().trim()

        if (email.isNotEmpty()) {
            // The dialog is shown only while the fragment still has an activity; if activity is
            // null, the confirmation is silently dropped.
            viewModel.doResetPassword(email, onSuccess = {
                Timber.d("Reset password success")
                activity?.let { MessageDialog.newInstance(it.getString(R.string.forgot_password_email_sent)).show(it.supportFragmentManager, MESSAGE_DIALOG_TAG) }
            }, onFailure = {
                Timber.d("Reset password failure: $it")
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    companion object {
        const val MESSAGE_DIALOG_TAG = "MessageDialog"

        @JvmStatic
        fun newInstance(): ForgotPasswordFragment {
            val args = Bundle()
            val fragment = ForgotPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
