/*
 * Lets the signed-in user change their email. onCreate injects the view model and keeps the
 * session user, and onCreateView fills in the email field and watches both inputs. onValidate
 * skips the server when the confirmation matches the stored email. Otherwise it runs
 * validateFields, which reports problems through toasts and field errors and clears mValidation.
 * If validation holds, the view model sends the confirmation text, and onSuccessUpdatingEmail
 * stores the returned user and reopens the profile screen.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_email

import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.helper.StringHelper
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.databinding.EditEmailProfileFragmentBinding
import fr.torrolix.izneo.di.edit_profile.edit_email.DaggerEditEmailProfileComponent
import fr.torrolix.izneo.domain.helper.RegexHelper
import fr.torrolix.izneo.ui.ModalActivity
import fr.torrolix.izneo.ui.edit_profile.EditProfileFragment
import javax.inject.Inject

class EditEmailProfileFragment : Fragment() {

    companion object {

        @JvmStatic
        fun newInstance(): EditEmailProfileFragment {
            val args = Bundle()

            val fragment = EditEmailProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var editEmailProfileViewModel: EditEmailProfileViewModel

    /**
     * Nullable because it is only set from onCreateView until onDestroy, so every access goes
     * through safe calls.
     */
    private var binding : EditEmailProfileFragmentBinding? = null
    private var mOldUser: User? = null

    var mUser = User()
    var mEmailConfirmation: String? = null

    var isLoading = ObservableBoolean(false)
    /**
     * The check helpers only ever set this to false, which is why onValidate resets it to true
     * before each run.
     */
    private var mValidation = true

    /**
     * Shared by both inputs: after any edit in either one, the change button is enabled only when
     * both texts are non-empty.
     */
    private val mTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Not needed
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Not needed
        }

        override fun afterTextChanged(s: Editable) {
            toggleEmailChangeBtn(checkIsNotEmptyFields())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerEditEmailProfileComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build().inject(this)

        // Session user captured once here; its email fills in the email field and is compared
        // against the confirmation in onValidate.
        mOldUser = editEmailProfileViewModel.getUserFromSession()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        binding = EditEmailProfileFragmentBinding.inflate(inflater, container, false)
        binding?.fragment = this
        binding?.email?.setText(mOldUser?.email)

        binding?.email?.addTextChangedListener(mTextWatcher)
        binding?.emailConfirmation?.addTextChangedListener(mTextWatcher)

        binding?.buttonBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        return binding?.root
    }

    fun onValidate() {
        // When the confirmation reads the same as the stored email, nothing is sent: the user sees
        // the saved toast and the confirmation field is cleared.
        if(mOldUser?.email == binding?.emailConfirmation?.text.toString()) {
            showToastTop("Informations enregistrées")
            binding?.emailConfirmation?.setText("")
            return
        }

        // This analytics event fires before validation, so it is sent even for attempts that fail
        // the checks below.
        Adjust.trackEvent(AdjustEvent("m399qh"))


        mValidation = true

        validateFields()

        if(mValidation) {
            isLoading.set(true)
            // The request carries the confirmation field's text; on failure the loading flag is
            // cleared and a short error toast is shown.
            editEmailProfileViewModel.updateUser(binding?.emailConfirmation?.text.toString(), ::onSuccessUpdatingEmail,
                { t ->
                    isLoading.set(false)
                    context?.let { Toast.makeText(it, it.getString(R.string.register_unsuccessful), Toast.LENGTH_SHORT).show() }
                })
        }
    }


    fun onSuccessUpdatingEmail(userDetailsResponse: UserDetailsResponse) {
        showToastTop(context?.getString(R.string.language_toast_text))
        // Replaces the connected user in the session with the user built from the server response.
        editEmailProfileViewModel.getSession().setConnectedUser(userDetailsResponse.toUser(), activity, false)
        ModalActivity.start(activity, EditProfileFragment::class.java, R.string.edit_profile_main_title)
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry on the activity's fragment
        // back stack.
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun validateFields() {
        // These checks read the mUser.email and mEmailConfirmation properties, not the EditText
        // texts; if both are empty, nothing is checked and mValidation stays true.
        if (StringHelper.isNotEmpty(mUser.email) || StringHelper.isNotEmpty(mEmailConfirmation)) {

            binding?.let { binding?.email?.let { it1 -> checkNonEmpty(mUser.email, it1) } }
            checkEmail(mUser.email, R.string.register_error_email_structure)
            // The mismatch toast appears only if the earlier checks passed, so a malformed email
            // gives one toast, not two; the confirmation empty check still runs afterwards.
            if (mValidation && mUser.email != mEmailConfirmation) {
                Toast.makeText(context, context?.getString(R.string.register_error_email_confirmation), Toast.LENGTH_SHORT).show()
                mValidation = false
            }
            binding?.let { binding?.emailConfirmation?.let { it1 -> checkNonEmpty(mEmailConfirmation, it1) } }
        }
    }


    private fun checkEmail(email: String?, @StringRes messageRes: Int) {

        if (!RegexHelper.isValidEmail(email)) {
            Toast.makeText(context, context?.getString(messageRes), Toast.LENGTH_SHORT).show()
            mValidation = false
        }
    }

    /**
     * When field is null or empty, shows the empty-field error text with the report icon on the
     * given input and clears mValidation.
     */
    private fun checkNonEmpty(field: String?, textView: EditText) {

        if (TextUtils.isEmpty(field)) {

            textView.setError(context?.getString(R.string.register_error_empty_field), context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_report)
            })
            mValidation = false
        }
    }

    private fun toggleEmailChangeBtn(onOff: Boolean) {
        binding?.btnEmailChange?.isEnabled = onOff
    }

    private fun checkIsNotEmptyFields(): Boolean {
        if (StringHelper.isNotEmpty(binding?.email?.text.toString()) &&
            StringHelper.isNotEmpty(binding?.emailConfirmation?.text.toString())) {
            return true
        }
        return false
    }


    /**
     * Shows the text in a custom layout near the top of the screen; returns without showing
     * anything if the activity is gone or the layout lacks text_toast.
     */
    fun showToastTop(text: CharSequence?) {
        val layout = activity?.layoutInflater?.inflate(R.layout.language_toast, null)
        val textToast = layout?.findViewById<View>(R.id.text_toast) as? TextView ?: return
        textToast.text = text
        var toast = Toast(context)
        // The vertical margin is a fraction of the screen height, so 0.1f moves the toast about a
        // tenth of the way down from the top.
        toast.setMargin(0.0f, 0.1f)
        toast.setGravity(Gravity.TOP, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
