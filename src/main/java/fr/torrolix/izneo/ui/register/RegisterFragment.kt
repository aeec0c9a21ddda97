/*
 * Handles e-mail sign-up. onCreate injects the view model through a Dagger component, and
 * onCreateView inflates the form and binds it to this fragment. onValidate checks the fields
 * before calling RegisterViewModel.register. A reply with error_code 0 logs the user in, tags the
 * push channel, sends an analytics event, finishes this activity and opens MainActivity followed
 * by the genre selector. Any other reply shows an error dialog. mValidation is the flag that
 * onValidate and the check helpers share.
 */
package fr.torrolix.izneo.ui.register

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import com.urbanairship.UAirship
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.helper.AnalyticsManager
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.databinding.RegisterFragmentBinding
import fr.torrolix.izneo.di.register.DaggerRegisterComponent
import fr.torrolix.izneo.domain.helper.RegexHelper
import fr.torrolix.izneo.ui.dialog.MessageDialog
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesGenresSelectorActivity
import javax.inject.Inject

/**
 * E-mail registration form, opened from RegisterSocialFragment. The layout binds its fields two-way
 * to mUser, mEmailConfirmation and mPasswordConfirmation, and its button calls onValidate.
 */
class RegisterFragment : Fragment() {

    /**
     * Set in onCreate by the register component, so it must not be read before onCreate has run.
     */
    @Inject
    lateinit var viewModel: RegisterViewModel

    /**
     * Non-null from onCreateView until onDestroy; while it is null, validateFields skips the
     * empty-field checks.
     */
    private var binding: RegisterFragmentBinding? = null

    /**
     * Its login, email and password are the three values that register sends.
     */
    var mUser = User()
    var mEmailConfirmation: String? = null
    var mPasswordConfirmation: String? = null

    /**
     * Set to true when the request starts and back to false in both the success and failure paths.
     */
    val isLoading = ObservableBoolean(false)

    /**
     * Any failed check sets it to false, and a single failure is enough to block the request.
     */
    private var mValidation = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerRegisterComponent
                .builder()
                .applicationComponent(IzneoApplication.applicationComponent)
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Logs the page for crash reports each time the view is created.
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.REGISTER)
        binding = RegisterFragmentBinding.inflate(inflater, container, false)
        binding?.fragment = this
        // The close icon and the login link behave the same: both go back to the previous screen.
        binding?.icCloseRegistration?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding?.tvConnexion?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        return binding?.root
    }

    /**
     * Register button. Every field must be filled, the e-mail and password well formed, and both
     * confirmations equal to their field; otherwise no request is sent.
     */
    fun onValidate() {
        // Reset before each check, so a failure from an earlier attempt does not block a form the
        // user has corrected.
        mValidation = true
        validateFields()
        if (mValidation) {
            isLoading.set(true)
            // On success the reply goes to onRegisterSuccess. The failure lambda re-enables the
            // form and shows a short message.
            viewModel.register(mUser.email, mUser.password, mUser.login, ::onRegisterSuccess) {
                isLoading.set(false)
                Toast.makeText(context, context?.getString(R.string.register_unsuccessful), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun onRegisterSuccess(registerResponse: UserDetailsResponse) {
        isLoading.set(false)
        // Same rule as RegisterSocialFragment: only error_code 0 counts as a registration.
        if (registerResponse.error_code == 0) {
            Toast.makeText(context, context?.getString(R.string.register_successful), Toast.LENGTH_SHORT).show()
            val user = registerResponse.toUser()
            viewModel.setConnectedUser(context, user, true)
            updateUserDeviceInfo(user)
            AnalyticsManager.sendRegisterEvent()
            // The activity is read once, before finish, so it can still start MainActivity and the
            // genre selector afterwards.
            val activity = activity
            activity?.finish()
            val mainActivityIntent = Intent(activity, MainActivity::class.java)
            // CLEAR_TOP removes any screens above an existing MainActivity.
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity?.startActivity(mainActivityIntent)
            // Started after MainActivity, so the genre selector is placed on top of it.
            ShelvesGenresSelectorActivity.start(activity)
        } else {
            showRegisterErrorDialog()
        }
    }

    /**
     * Works in two stages. First, every empty field gets an error on its own EditText, so the user
     * sees all of them at once. Only if none is empty are the format and match checks run, in
     * order, and they stop at the first failure with a single toast. Example: a valid e-mail whose
     * confirmation differs shows only the e-mail-confirmation message, even if the password is
     * also malformed.
     */
    private fun validateFields() {
        binding?.let {
            checkNonEmpty(mUser.login, it.loginRegistration)
            checkNonEmpty(mUser.email, it.emailRegistration)
            checkNonEmpty(mEmailConfirmation, it.emailConfirmationRegistration)
            checkNonEmpty(mUser.password, it.etPasswordRegistration)
            checkNonEmpty(mPasswordConfirmation, it.passwordConfirmationRegistration)
        }
        if (!mValidation) return
        when {
            !RegexHelper.isValidEmail(mUser.email) -> showError(R.string.register_error_email_structure)
            mUser.email != mEmailConfirmation -> showError(R.string.register_error_email_confirmation)
            !RegexHelper.isValidPassword(mUser.password) -> showError(R.string.register_error_password_structure)
            mUser.password != mPasswordConfirmation -> showError(R.string.register_error_password_confirmation)
        }
    }

    /**
     * TextUtils.isEmpty rejects both null and zero-length text, so a field the user never touched
     * fails.
     */
    private fun checkNonEmpty(field: String?, editText: EditText) {
        if (TextUtils.isEmpty(field)) {
            editText.error = context?.getString(R.string.register_error_empty_field)
            mValidation = false
        }
    }

    private fun showError(messageRes: Int) {
        Toast.makeText(context, context?.getString(messageRes), Toast.LENGTH_SHORT).show()
        // Together with checkNonEmpty, this is the only place that clears the flag onValidate
        // relies on.
        mValidation = false
    }

    private fun showRegisterErrorDialog() {
        // Without a fragment manager (fragment not attached) no error dialog is shown.
        if (isAdded) {
            MessageDialog.newInstance(getString(R.string.register_unsuccessful))
                .show(parentFragmentManager, "RegisterDialog")
        }
    }

    private fun updateUserDeviceInfo(user: User) {
        // Writes the new user's id, login and subscription tag as attributes on the Airship
        // channel; apply sends them together.
        UAirship.shared().channel.editAttributes()
            .setAttribute("ACC_UserID", user.id)
            .setAttribute("ACC_Nickname", user.login)
            .setAttribute("ACC_Usertype", user.subscriptionTag)
            .apply()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so the fragment keeps no reference to its views after it is
        // destroyed.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): RegisterFragment {
            // The fragment reads no arguments, so the bundle stays empty.
            val args = Bundle()
            val fragment = RegisterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
