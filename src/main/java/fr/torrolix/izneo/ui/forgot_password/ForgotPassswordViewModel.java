/*
 * Sends a password reset request for the address typed into the forgot-password screen. The
 * constructor captures the fragment, its context and its binding, then has ForgotPasswordComponent
 * inject the API service. onValidateClick reads the email field and, when it is not blank, posts
 * it as JSON and shows a confirmation dialog once the server answers successfully.
 */
package fr.torrolix.izneo.ui.forgot_password;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.databinding.ForgotPasswordFragmentBinding;
import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.ui.dialog.MessageDialog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassswordViewModel {

    @Inject
    ApiServiceV8 mApiServiceV8;

    private Context mContext;
    private Fragment mFragment;
    private ForgotPasswordFragmentBinding mBinding;

    public ForgotPassswordViewModel(Fragment fragment, ForgotPasswordFragmentBinding forgotPasswordFragmentBinding) {
        // The context is read only once, here, so the fragment must be attached when this object
        // is built; the dialog later uses this captured value.
        this.mContext = fragment.getContext();
        this.mFragment = fragment;
        this.mBinding = forgotPasswordFragmentBinding;

        // Injection finishes inside the constructor because doResetPassword uses mApiServiceV8
        // directly.
        DaggerForgotPasswordComponent.builder().applicationComponent(IzneoApplication.getApplicationComponent()).build().inject(this);
    }

    public void onValidateClick() {
        String email = mBinding.email.getText().toString().trim();
        if (!TextUtils.isEmpty(email)) {
            doResetPassword(email);
        }
    }

    private void doResetPassword(String email) {

        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        JSONObject json = new JSONObject(params);
        RequestBody jsonRequested = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json.toString());

        Call<Object> call = mApiServiceV8.resetPassword(jsonRequested);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                // Only a 2xx response opens the dialog; error responses and network failures leave
                // the screen as it is.
                if (response.isSuccessful()) {
                    MessageDialog.newInstance(mContext.getString(R.string.forgot_password_email_sent)).show(mFragment.getFragmentManager(), "MessageDialog");
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }
}
