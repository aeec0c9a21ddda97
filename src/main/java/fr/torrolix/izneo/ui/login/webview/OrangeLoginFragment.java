/*
 * Runs a web login in the inherited WebView. It loads the login URL and checks every page start
 * for a redirect carrying an app_token query parameter, then exchanges that token for user details
 * through the V8 API. On success it stores the user in the session, reports the login to analytics
 * and closes the host activity with RESULT_OK. An empty token, an error status or a network
 * failure shows the error view instead.
 */
package fr.torrolix.izneo.ui.login.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.helper.AnalyticsManager;
import fr.torrolix.izneo.helper.CrashHelper;
import fr.torrolix.izneo.http.model.UserDetailsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrangeLoginFragment extends WebViewLoginFragment {

    /**
     * Used both to spot the token in a URL and to read it back with Uri.getQueryParameter.
     */
    private static String KEY_APP_TOKEN = "app_token";

    private String mAppToken;
    /**
     * Set once a dev return URL is seen and never reset, so every later HTTP auth challenge in
     * this fragment gets the fixed credentials.
     */
    private boolean mIsDevEnvironment;
    private String[] mWorkflowEndPhrases = {"bibliotheque", "library", "decouvrez", "discover", "mon-compte-informations-personnelles", "account-personal-information", "first-login"};

    public static OrangeLoginFragment newInstance() {
        Bundle args = new Bundle();
        OrangeLoginFragment fragment = new OrangeLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.LOGIN_ORANGE);
        // loadLoginPage both loads mLoginUrl and compares each starting URL against it.
        mLoginUrl = getString(R.string.orange_login_url);
    }

    @Override
    protected void loadLoginPage() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("ORANGE", url);
                // Progress is shown only for the login page itself, but onPageFinished switches
                // back to the content view for every page.
                if (mLoginUrl.equals(url)) {
                    showProgress();
                }

                if (url.contains("returnUrl=") && url.contains("dev.example")) {
                    mIsDevEnvironment = true;
                }

                // The app token comes back as a query parameter of a redirect URL
                if (url.contains(KEY_APP_TOKEN + "=")) {
                    // For "…?app_token=abc" the token is "abc". An empty value, or a URL that has
                    // the text but not the exact parameter, yields an empty or null token, so
                    // tryLoginUser shows the error view.
                    mAppToken = Uri.parse(url).getQueryParameter(KEY_APP_TOKEN);
                    tryLoginUser();
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                showContent();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                if (mIsDevEnvironment) {
                    handler.proceed("DEV_AUTH_USER", "DEV_AUTH_PASSWORD");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Any resource error, including one from a subresource, switches to the error
                // view.
                showError();
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error ) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        mWebView.loadUrl(mLoginUrl);
    }

    private void tryLoginUser() {
        if (TextUtils.isEmpty(mAppToken)) {
            showError();
        } else {
            showProgress();

            // The token is sent as a Bearer authorization value. Retrofit delivers these callbacks
            // on the Android main thread.
            mApiServiceV8.getUserDetails("Bearer " + mAppToken).enqueue(new Callback<UserDetailsResponse>() {
                @Override
                public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                    if (response.isSuccessful()) {
                        Activity activity = getActivity();
                        // The fragment may have been detached while the request ran; with no
                        // activity to finish, the result is dropped.
                        if (activity == null) {
                            return;
                        }
                        mSession.setConnectedUser(response.body().toUser(), activity, true);
                        AnalyticsManager.sendOrangeCanalLoginEvent(true);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        showError();
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                    showError();
                }
            });
        }
    }
}
