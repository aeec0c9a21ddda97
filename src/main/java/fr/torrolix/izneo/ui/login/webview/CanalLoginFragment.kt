/*
 * Runs a login page inside a WebView. The base class clears cookies and then calls loadLoginPage,
 * which installs a WebViewClient and opens the login URL set in onCreate. When a page starts
 * loading with an app_token query parameter, the token is extracted and sent through the view
 * model to fetch the user's details. On success, the user is stored as connected, the hosting
 * activity finishes with RESULT_OK, and MainActivity is started. An empty token or a failed
 * request shows the error dialog instead.
 */
package fr.torrolix.izneo.ui.login.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.ui.main.MainActivity
import javax.inject.Inject

class CanalLoginFragment : WebViewLoginFragment() {

    @Inject
    lateinit var canalLoginViewModel: CanalLoginViewModel

    /**
     * Holds the token taken from the redirect URL. It stays null until a page containing
     * app_token= starts loading.
     */
    private var mAppToken: String? = null

    companion object {
        private const val KEY_APP_TOKEN = "app_token"

        @JvmStatic
        fun newInstance(): CanalLoginFragment {
            val args = Bundle()
            val fragment = CanalLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.LOGIN_CANAL)
        // Must be set here, because the base onViewCreated later calls loadLoginPage, which reads
        // it.
        mLoginUrl = getString(R.string.canal_login_url)
    }

    override fun loadLoginPage() {
        binding?.loginWebview?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Only the initial login page brings up the spinner, while onPageFinished reveals
                // the WebView again after every page.
                if (mLoginUrl.equals(url)) showProgress()
                // The match can appear anywhere in the URL: for example, .../cb?app_token=abc sets
                // mAppToken to "abc". A blank value gives an empty string, which tryLoginUser
                // turns into the error dialog.
                if (url.contains("${KEY_APP_TOKEN}=")) {
                    val uri = Uri.parse(url)
                    mAppToken = uri.getQueryParameter(KEY_APP_TOKEN)
                    tryLoginUser()
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                showContent()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                showError()
                super.onReceivedError(view, request, error)
            }
        }
        mLoginUrl?.let {
            binding?.loginWebview?.loadUrl(it)
        }
    }

    private fun tryLoginUser() {
        if (TextUtils.isEmpty(mAppToken)) {
            showError()
        } else {
            showProgress()
            // The request is sent only once injection has set the view model.
            if (::canalLoginViewModel.isInitialized) {
                canalLoginViewModel.getUserDetails(mAppToken, { response ->
                    // Nothing is done once the user has left the screen.
                    val activity = activity ?: return@getUserDetails
                    val user = response.toUser()
                    canalLoginViewModel.setConnectedUser(activity, user, true)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    val intent = Intent(activity, MainActivity::class.java)
                    // CLEAR_TOP with NEW_TASK lets MainActivity be started from the finishing
                    // activity and closes any activities above an existing MainActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }, {
                    // Every failure of the request ends in the same error dialog, whose listener
                    // finishes the activity.
                    showError()
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
