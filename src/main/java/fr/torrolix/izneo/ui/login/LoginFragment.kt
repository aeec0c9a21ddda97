/*
 * Shows the sign-in screen and signs a user in either with the login and password held in mUser or
 * through Facebook, with LoginViewModel doing the requests. A Dagger component injects the view
 * model in onCreate, and onCreateView then inflates the binding, hands the layout this fragment
 * and registers a Facebook callback whose result comes back through onActivityResult. A password
 * sign-in stores the user, tags the push channel and loads the library before telling the host
 * ConnectionView it is connected. A Facebook sign-in may first ask for a missing email or an
 * existing account's password, then restarts MainActivity, and failures share one error dialog.
 */
package fr.torrolix.izneo.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.databinding.ObservableBoolean
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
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
import fr.torrolix.izneo.data.extensions.showAlert
import fr.torrolix.izneo.data.helper.AnalyticsManager
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.databinding.NewLoginFragmentBinding
import fr.torrolix.izneo.databinding.SwitchSubscriptionBinding
import fr.torrolix.izneo.di.login.DaggerLoginComponent
import fr.torrolix.izneo.ui.BaseFragment
import fr.torrolix.izneo.ui.ConnectionView
import fr.torrolix.izneo.ui.ModalActivity
import fr.torrolix.izneo.ui.about_app.AboutAppFragment
import fr.torrolix.izneo.ui.dialog.MessageDialog
import fr.torrolix.izneo.ui.forgot_password.ForgotPasswordFragment
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.register.RegisterSocialFragment
import fr.torrolix.izneo.ui.shelves_genres_selector.ShelvesGenresSelectorActivity
import javax.inject.Inject

class LoginFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: LoginViewModel

    /**
     * Nothing in this class writes login or password; onLoginClick reads them from here rather
     * than from the text fields, so whatever fills them must run before a submit.
     */
    var mUser = User()
    /**
     * Set true while a password login or the album load is running and set back to false in both
     * the success and the failure callbacks.
     */
    val isLoading = ObservableBoolean(false)

    private var binding: NewLoginFragmentBinding? = null

    /**
     * Created in onCreateView and fed by onActivityResult; while it is still null, the Facebook
     * button click does nothing.
     */
    var callbackManager: CallbackManager? = null

    var loginButton: LoginButton? = null

    private var mConnectionView: ConnectionView? = null

    /**
     * Both text fields share this watcher, and after any edit it enables the login button only
     * when both fields are non-empty.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            toggleLoginBtn(checkIsNotEmptyFields())
        }
    }


    // =============================================================================================
    // Lifecycle
    // =============================================================================================
    /**
     * {@inheritDoc}
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onCreateView, because the later callbacks all use viewModel
        // and reading the lateinit earlier would throw.
        val component = DaggerLoginComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
        component.inject(this)
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.LOGIN)
        binding = NewLoginFragmentBinding.inflate(inflater, container, false)
        binding?.also {
            // Gives the layout this fragment, so its expressions can reach mUser, isLoading and
            // the public click methods.
            it.fragment = this
        }
        loginButton = binding?.loginFacebookButton
        binding?.loginFacebookButton?.setFragment(this)

        // The listener reads callbackManager at click time, not now, so creating it a few lines
        // below is enough; the SDK is then asked for the email and public_profile permissions.
        binding?.btnFacebookLogin?.setOnClickListener{
                callbackManager?.let { callbackManager ->
                    LoginManager.getInstance().logInWithReadPermissions(requireActivity() as ActivityResultRegistryOwner,
                            callbackManager, listOf("email", "public_profile"))
                }
            }
        callbackManager = CallbackManager.Factory.create()
        // Registered on the shared LoginManager each time the view is built; cancel and error
        // leave the screen as it is, while success sends the token to loginFB, whose failure
        // lambda shows the error dialog.
        LoginManager.getInstance().registerCallback(callbackManager, object :
                FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    viewModel.loginFB(accessToken = loginResult.accessToken.token, {
                        onLoginSuccess(it, loginResult.accessToken.token);
                    }, { showLoginErrorDialog() })
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                }
        })

        return binding?.root
    }


    /**
     * Chooses by status: email_missing asks for an email and retries with it, email_already_exists
     * shows that email and asks for its password, and otherwise an id at the top level or inside
     * user means success. A response with neither a known status nor any id leaves the screen
     * unchanged.
     */
    fun onLoginSuccess( response: UserDetailsResponse, token: String) {
        if(response.status != null && response.status == "email_missing") {
            val editText =  EditText(context)
            context.showAlert("Email missing", "Enter Your Email", editText,
                    { loginFBWithEmailAndPassword(token, editText.text.toString()) })
        }else if(response.status != null &&  response.status == "email_already_exists") {
            val editText =  EditText(context)
            context.showAlert("Email "+response.email+" already exists", "Enter Your Password", editText,
                    { loginFBWithEmailAndPassword(token,response. email, editText.text.toString()) })
        }else if(response.id != null || response.user.id != null){
            // A top-level id wins; only when it is null is the nested user converted instead.
            var user = if (response.id != null) response.toUser() else response.user.toUser()
            viewModel.setConnectedUser(context, user, true)
            updateUserDeviceInfo(user)
            AnalyticsManager.sendRegisterEvent()
            // The activity is finished first, but its reference still serves as the context for
            // the intent; NEW_TASK with CLEAR_TOP restarts MainActivity, and the genre selector is
            // started after it.
            val activity = activity
            activity?.finish()
            val intentMainActivity = Intent(activity, MainActivity::class.java)
            intentMainActivity.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            activity?.startActivity(intentMainActivity)
            ShelvesGenresSelectorActivity.start(activity)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the result so the Facebook SDK can complete the login and call the callback
        // registered in onCreateView.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement ConnectionView or this cast throws; a detached fragment
        // stores null.
        setConnectionView(activity as ConnectionView?)
        // The button starts disabled, and only the text watcher turns it on.
        toggleLoginBtn(false)
        binding?.tietEmail?.addTextChangedListener(mTextWatcher)
        binding?.tietPass?.addTextChangedListener(mTextWatcher)
        binding?.icCloseLogin?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // A null event comes from the soft keyboard's action key. The key-down of a hardware Enter
        // submits unless Shift is held. In that case, returning false leaves the key to the default
        // handling.
        binding?.tietPass?.setOnEditorActionListener { _, _, event ->
            if (event == null) {
                onLoginClick()
                return@setOnEditorActionListener true
            } else if (!event.isShiftPressed) {
                if (event.action == KeyEvent.ACTION_DOWN) onLoginClick()
                return@setOnEditorActionListener true
            }
            false
        }
        arguments
    }

    /**
     * {@inheritDoc}
     */

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from a modal screen counts again.
        UAirship.shared().analytics.trackScreen("ACC_Subscribe")
    }

    // =============================================================================================
    // UTILS
    // =============================================================================================

    private fun toggleLoginBtn(onOff: Boolean) {
        binding?.btnLogin?.isEnabled = onOff
    }

    private fun checkIsNotEmptyFields(): Boolean {
        // Each side calls toString on a nullable chain, so with the binding released the text is
        // "null" and the check passes; with the views present, one character in each field is
        // enough.
        return binding?.tietPass?.text.toString().length > 0 && binding?.tietEmail?.text.toString().length > 0
    }


    // =============================================================================================
    // UI Interaction
    // =============================================================================================
    /**
     * onLoginClick
     */
    fun onLoginClick() {
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        // Checks mUser rather than the fields, so the keyboard path can reach this while the
        // button is disabled; empty credentials show the error dialog without sending a request.
        if (!TextUtils.isEmpty(mUser.login) && !TextUtils.isEmpty(mUser.password)) {
            isLoading.set(true)
            viewModel.login(mUser, {
                isLoading.set(false)
                // Only error_code 0 counts as success; any other code ends in the same dialog as a
                // failed request.
                if (it.error_code == 0) {
                    val user = it.toUser()
                        viewModel.setConnectedUser(context, user, true)
                        updateUserDeviceInfo(user)
                        // The ConnectionView is notified from loadAlbums, not from this branch, so
                        // the connection is reported only once the library request has ended.
                        loadAlbums()
                        AnalyticsManager.sendLoginEvent()
                } else {
                    showLoginErrorDialog()
                }
            }, {
                showLoginErrorDialog()
                isLoading.set(false)
            })
        } else showLoginErrorDialog()
    }

    /**
     * showLoginErrorDialog
     */
    private fun showLoginErrorDialog() {
        // The dialog appears only while the fragment is attached and visible; results that arrive
        // after the user has left are dropped without a message.
        if (isAdded && isVisible) {
            val dialog = MessageDialog.newInstance(context?.getString(R.string.login_wrong_login))
            dialog.show(parentFragmentManager, "LoginDialog")
        }
    }


    // =============================================================================================
    // LOGIC
    // =============================================================================================
    /**
     * Load Albums from library
     */
    private fun loadAlbums() {
        isLoading.set(true)
        // Success and failure both call onConnect, so a library error does not stop the sign-in;
        // only success writes the album count attribute.
        viewModel.getAlbumsFromLibrary({
            isLoading.set(false)
            UAirship.shared().channel.editAttributes()
                .setAttribute("ACC_AlbumsTotalNumber", it.totalAlbums)
                .apply()
            mConnectionView?.onConnect()
        }, {
            isLoading.set(false)
            mConnectionView?.onConnect()
        })
    }


    private fun  loginFBWithEmailAndPassword(accessToken: String, email: String){
   // Passes the email before the token; the three-argument overload below puts the password
   // between them.
   viewModel.loginFacebook(email,accessToken, {
        onLoginSuccess ( it)

    })
}

    /**
     * Ends both Facebook retries: error_code 0 stores the user and restarts MainActivity like the
     * id branch of the public overload, and any other code shows the error dialog.
     */
    private fun onLoginSuccess(userResponse: UserDetailsResponse) {

        if(userResponse.error_code == 0) {
           var user = userResponse.toUser()
            viewModel.setConnectedUser(context, user, true)
            updateUserDeviceInfo(user)
            AnalyticsManager.sendRegisterEvent()
            closeCurrentActivityAndStartMainActivity()
        }else{
            showLoginErrorDialog()
        }
    }

    private fun closeCurrentActivityAndStartMainActivity() {
        val activity= getActivity()
        activity?.finish()
        val intentMainActivity = Intent(activity, MainActivity::class.java)
        intentMainActivity.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        activity?.startActivity(intentMainActivity)
        ShelvesGenresSelectorActivity.start(activity)
    }

    private fun loginFBWithEmailAndPassword(accessToken: String, email: String, password: String){
        viewModel.loginFacebook(email,password, accessToken,{
            onLoginSuccess ( it )
        })
    }

    private fun updateUserDeviceInfo(user: User) {
        // The three attributes are set in one edit and applied together.
        UAirship.shared().channel.editAttributes()
            .setAttribute("ACC_UserID", user.id)
            .setAttribute("ACC_Nickname", user.login)
            .setAttribute("ACC_Usertype", user.subscriptionTag)
            .apply()
    }

    fun onRegisterClick() = ModalActivity.start(context, RegisterSocialFragment::class.java, R.string.register_main_title)

    fun onAboutClick() = ModalActivity.start(context, AboutAppFragment::class.java, R.string.about_main_title)

    /**
     * Read from a boolean resource, and false when there is no context.
     */
    fun isPartnerVisible() = context?.resources?.getBoolean(R.bool.is_partner_login_available) ?: false

    fun onForgotPasswordClick() = ModalActivity.start(context, ForgotPasswordFragment::class.java, R.string.forgot_password_main_title)

    // =============================================================================================
    // SETTER / GETTER
    // =============================================================================================

    private fun setConnectionView(connectionView: ConnectionView?) {
        mConnectionView = connectionView
    }

    // =============================================================================================
    // ABSTRACT / INTERFACE
    // =============================================================================================
    enum class AUTO_START_MODE {
        CANAL
    }

    // =============================================================================================
    // STATIVE CREATORS
    // =============================================================================================
    companion object {
        const val TAG = "LoginFragment"
        const val ARG_AUTO_START_MODE = "ARG_AUTO_START_MODE"
        @JvmStatic
        fun newInstance(): LoginFragment {
            val args = Bundle()
            val fragment = LoginFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(mode: AUTO_START_MODE?): LoginFragment {
            val args = Bundle()
            val fragment = LoginFragment()
            // A null mode leaves the key out entirely, so a reader sees no mode instead of a
            // stored null.
            if (mode != null) {
                args.putSerializable(ARG_AUTO_START_MODE, mode)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This screen has no subscription switch, scroll control or menu dot, so these BaseFragment
     * hooks do nothing or return null.
     */
    override fun onSubscriptionSwitchCheckChanged(checked: Boolean) = Unit
    override fun onScrollRightClicked() = Unit
    override fun getMenuDot(): ImageView? = null

    override fun getSwitchSubscriptionBinding(): SwitchSubscriptionBinding? = null
    override fun onDestroy() {
        super.onDestroy()
        // The binding is released only here; every use above goes through safe calls, so any later
        // call skips the views.
        binding = null
    }
}
