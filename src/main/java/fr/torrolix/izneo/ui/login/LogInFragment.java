/*
 * Shows the login screen and binds its layout to a LoginViewModel that handles email-password and
 * Facebook sign-in. onCreateView inflates the binding, creates the view model and wires the
 * Facebook SDK so its login result reaches loginFB. onActivityCreated then hands the host activity
 * to the view model and keeps the login button disabled until both fields hold text. It can also
 * start onRegisterCanalClick from the fragment arguments.
 */
package fr.torrolix.izneo.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.urbanairship.UAirship;

import fr.torrolix.izneo.databinding.NewLoginFragmentBinding;
import fr.torrolix.izneo.helper.CrashHelper;
import fr.torrolix.izneo.helper.StringHelper;
import fr.torrolix.izneo.ui.BaseFragment;
import fr.torrolix.izneo.ui.ConnectionView;

import java.util.Arrays;
import java.util.Objects;

public class LogInFragment extends BaseFragment {
    public static final String ARG_AUTO_START_MODE = "ARG_AUTO_START_MODE";
    public static final String TAG = "LogInFragment";
    private NewLoginFragmentBinding mBinding;
    private LoginViewModel mLoginViewModel;
    /**
     * Re-evaluates after every edit of either field, so the login button is enabled only while
     * email and password are both non-empty.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            toggleLoginBtn(checkIsNotEmptyFields());
        }
    };

    /**
     * A null mode stores no argument, so onActivityCreated skips the automatic start. An empty
     * Bundle is still set, so getArguments() is non-null there.
     */
    public static LogInFragment newInstance(AUTO_START_MODE startModeParam) {
        Bundle args = new Bundle();

        LogInFragment fragment = new LogInFragment();
        if (null != startModeParam) {
            args.putSerializable(ARG_AUTO_START_MODE, startModeParam);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public static LogInFragment newInstance() {
        Bundle args = new Bundle();

        LogInFragment fragment = new LogInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    CallbackManager callbackManager;

    LoginButton loginButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.LOGIN);
        mBinding = NewLoginFragmentBinding.inflate(inflater, container, false);

        // The view model holds this fragment. The activity and connection view are added later, in
        // onActivityCreated.
        mLoginViewModel = new LoginViewModel(this);
        mBinding.setViewModel(mLoginViewModel);

        loginButton = mBinding.loginFacebookButton;
        // Lets the Facebook login button start its flow from this fragment, so the result returns
        // to this fragment's onActivityResult.
        loginButton.setFragment(this);

        // The custom button asks for the email and public_profile read permissions.
        // callbackManager is read only when the button is clicked, and by then the assignment
        // below has run.
        mBinding.btnFacebookLogin.setOnClickListener(view -> {
            LoginManager.getInstance().logInWithReadPermissions(
                    requireActivity(), callbackManager, Arrays.asList("email", "public_profile"));
        });


        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.i("Success", "Facebook login success");
                        // Only the access token string is passed on. Cancel and error are just
                        // logged and leave the screen unchanged.
                        mLoginViewModel.loginFB(loginResult.getAccessToken().getToken());
                    }

                    @Override
                    public void onCancel() {
                        Log.v("LoginScreen", "---onCancel");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.v("LoginScreen", "----onError: "
                                + error.getMessage());
                    }
                });

        return mBinding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets the Facebook SDK deliver it to the callback registered in
        // onCreateView. Without it, onSuccess would never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement ConnectionView, or this cast throws ClassCastException.
        mLoginViewModel.setConnectionView((ConnectionView) getActivity());
        mLoginViewModel.setActivity(getActivity());
        // Starts disabled because both fields are empty until the watcher below sees text.
        toggleLoginBtn(false);

        mBinding.tietEmail.addTextChangedListener(mTextWatcher);
        mBinding.tietPass.addTextChangedListener(mTextWatcher);
        mBinding.icCloseLogin.setOnClickListener(view -> Objects.requireNonNull(getActivity()).onBackPressed());
        // A null event (the soft keyboard action key) or the key-down of a key without Shift
        // submits the form.
        // Shift plus a key is left to the default handling.
        mBinding.tietPass.setOnEditorActionListener((view, actionId, event) -> {
            if (event != null) {
                if (!event.isShiftPressed()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        mLoginViewModel.onLoginClick();
                    }
                    // Key-up is consumed too but submits nothing, so one key press submits once.
                    return true;
                } else {
                    return false;
                }
            } else {
                mLoginViewModel.onLoginClick();
                return true;
            }
        });

        // A CANAL argument triggers onRegisterCanalClick as soon as the screen is set up.
        if (getArguments().getSerializable(ARG_AUTO_START_MODE) != null && getArguments().getSerializable(ARG_AUTO_START_MODE) == AUTO_START_MODE.CANAL) {
            mLoginViewModel.onRegisterCanalClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the screen view with Urban Airship analytics each time the fragment resumes,
        // including on return from another screen.
        UAirship.shared().getAnalytics().trackScreen("ACC_Subscribe");
    }

    private void toggleLoginBtn(Boolean activate) {
        mBinding.btnLogin.setEnabled(activate);

    }

    private boolean checkIsNotEmptyFields() {
        // Password is checked first, and both must be non-empty for true. requireNonNull throws if
        // either field returns no text object.
        return StringHelper.isNotEmpty(Objects.requireNonNull(mBinding.tietPass.getText()).toString())
                && StringHelper.isNotEmpty(Objects.requireNonNull(mBinding.tietEmail.getText()).toString());
    }

    public enum AUTO_START_MODE {
        CANAL
    }
}
