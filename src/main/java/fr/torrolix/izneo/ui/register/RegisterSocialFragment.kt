/*
 * Runs a social sign-up and sign-in screen that logs in through Facebook and hands the access
 * token to RegisterSocialViewModel. onCreateView links a styled button to the SDK LoginButton and
 * registers a FacebookCallback on a CallbackManager. onActivityResult feeds the login result back
 * to that CallbackManager, which invokes the callback. A successful backend login goes to
 * onSuccessLogin, and a failure goes to onLoginFailed. When the backend reports a missing email, a
 * dialog collects one and calls loginFBWithEmail, whose result goes to onRegisterSuccess; both
 * success paths store the user, tag the push channel, send analytics and open MainActivity plus
 * the genre selector.
 */
package fr.torrolix.izneo.ui.register

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.urbanairship.UAirship
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.helper.AnalyticsManager
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.databinding.RegisterSocialFragmentBinding
import fr.torrolix.izneo.di.register.DaggerRegisterComponent
import fr.torrolix.izneo.ui.ModalActivity
import fr.torrolix.izneo.ui.dialog.MessageDialog
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesGenresSelectorActivity
import javax.inject.Inject

class RegisterSocialFragment : Fragment() {

    /**
     * List of fragment start mode.
     */
    enum class AUTO_START_MODE {
        CANAL
    }

    /**
     * Set in onCreateView and cleared in onDestroy, so every access goes through a safe call.
     */
    private var binding: RegisterSocialFragmentBinding? = null
    /**
     * Created for each view; it only delivers login results that onActivityResult passes to it.
     */
    private var callbackManager: CallbackManager? = null
    private var loginManager: LoginManager? = null
    var loginButton: LoginButton? = null

    @Inject
    lateinit var viewModel: RegisterSocialViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, so viewModel is ready before any login callback can
        // use it.
        DaggerRegisterComponent
                .builder()
                .applicationComponent(IzneoApplication.applicationComponent)
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.REGISTER)
        binding = RegisterSocialFragmentBinding.inflate(inflater, container, false)
        // Exposes this fragment to the layout's data-binding expressions.
        binding?.fragment = this
        loginButton = binding?.loginFacebookButtonSocial
        // Makes the SDK start its login flow from this fragment, so the result arrives in this
        // fragment's onActivityResult.
        binding?.loginFacebookButtonSocial?.setFragment(this)
        // The visible button only delegates: callOnClick runs the hidden LoginButton's own click
        // handling.
        binding?.btnFacebookLoginSocial?.setOnClickListener {
            loginButton?.callOnClick()
        }

        callbackManager = CallbackManager.Factory.create()
        loginManager = LoginManager.getInstance()
        loginManager?.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The same token goes to the backend and is also captured for onSuccessLogin,
                    // so the email-missing path can retry with it.
                    viewModel.loginFB(
                        result.accessToken.token,
                        {
                            onSuccessLogin(it, result.accessToken.token)
                        },
                        ::onLoginFailed
                    )
                }

                override fun onCancel() {}
                override fun onError(error: FacebookException) {}
            })

        binding?.icCloseRegistration?.setOnClickListener {
            // The close icon and the connection link both act as a Back press.
            requireActivity().onBackPressed()
        }
        binding?.tvConnexion?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        return binding?.root
    }

    fun onSuccessLogin(userResponse: UserDetailsResponse, token: String) {
        // builder is null when the fragment has no context, and then the email prompt is skipped
        // without any feedback.
        val builder = context?.let { AlertDialog.Builder(it) }
        // Only this exact status opens the email prompt; any other status is treated as a
        // completed login.
        if (userResponse.status.equals("email_missing")) {
            // create a alert dialog here and get the edittext value and call login api again
            val emailInput = EditText(context)

            if (builder != null) {
                builder.setMessage("Enter Your Email")
                builder.setTitle("Email missing")
                builder.setView(emailInput)
                builder.setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->
                    val email = emailInput.text
                    viewModel.loginFBWithEmail(
                        token,
                        "$email",
                        ::onRegisterSuccess
                    )
                }

                builder.setNegativeButton("No") { dialog, which ->

                }

                builder.show()
            }
        } else {
            // After the connected user is stored and tagged, the current activity finishes, and
            // MainActivity starts with NEW_TASK|CLEAR_TOP before the genre selector opens.
            val user = userResponse.toUser()
            viewModel.setConnectedUser(
                context,
                user,
                true
            )
            updateUserDeviceInfo(user)
            AnalyticsManager.sendRegisterEvent()
            if (activity != null) {
                activity!!.finish()
            }
            val mainActivityIntent =
                Intent(activity, MainActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (activity != null) {
                activity!!.startActivity(mainActivityIntent)
            }
            ShelvesGenresSelectorActivity.start(activity)
        }
    }

    fun onRegisterSuccess(registerResponse: UserDetailsResponse) {
        // An error_code of 0 means success; any other value, including a registration that was
        // refused, shows the wrong-login dialog instead.
        if (registerResponse.error_code == 0) {
            Toast.makeText(context, context?.getString(R.string.register_successful), Toast.LENGTH_SHORT).show()
            val user = registerResponse.toUser()
            viewModel.setConnectedUser(
                context,
                user,
                true
            )

            updateUserDeviceInfo(user)
            AnalyticsManager.sendRegisterEvent()
            if (activity != null) {
                activity!!.finish()
            }
            val mainActivityIntent =
                Intent(activity, MainActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (activity != null) {
                activity!!.startActivity(mainActivityIntent)
            }
            ShelvesGenresSelectorActivity.start(activity)
        } else {
            showLoginErrorDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Forwarding the result here is what makes the callback registered on LoginManager in
     * onCreateView fire.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun onRegisterClick() {
        // Opens RegisterFragment inside ModalActivity with the registration title.
        ModalActivity.start(context, RegisterFragment::class.java, R.string.register_main_title)
    }

    fun onLoginClick() {
        // Opens a new modal that hosts this same fragment class.
        ModalActivity.start(
            context,
            RegisterSocialFragment::class.java,
            R.string.register_main_title
        )
    }

    /**
     * The three attributes are batched on the channel editor and written together by apply().
     */
    private fun updateUserDeviceInfo(user: User) {
        UAirship.shared().channel.editAttributes()
            .setAttribute(
                "ACC_UserID",
                user.id
            )
            .setAttribute(
                "ACC_Nickname",
                user.login
            )
            .setAttribute(
                "ACC_Usertype",
                user.subscriptionTag
            )
            .apply()
    }

    private fun showLoginErrorDialog() {
        // fragmentManager is null when the fragment is detached, and then no dialog is shown.
        if (fragmentManager != null) {
            MessageDialog.newInstance(getString(R.string.login_wrong_login))
                .show(fragmentManager!!, "LoginDialog")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the inflated views are no longer referenced once the fragment is
        // destroyed.
        binding = null
    }

    companion object {
        const val ARG_AUTO_START_MODE = "ARG_AUTO_START_MODE"

        @JvmStatic
        fun newInstance(): RegisterSocialFragment {
            // The arguments bundle is created empty; no start mode is stored in it.
            val args = Bundle()
            val fragment = RegisterSocialFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The throwable is not inspected; every backend failure shows the same wrong-login dialog.
     */
    fun onLoginFailed(t: Throwable) {
        showLoginErrorDialog()
    }
}
