/*
 * Hosts a WebView login screen and leaves the actual page loading to subclasses through
 * loadLoginPage. After injection in onCreate and inflation in onCreateView, onViewCreated
 * configures the WebView and spinner. It then removes all cookies and calls loadLoginPage only
 * from the removal callback, so each login starts without an earlier session. showProgress,
 * showContent and showError switch which of the spinner and WebView is visible, and showError also
 * opens a dialog that finishes the hosting activity.
 */
package fr.torrolix.izneo.ui.login.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.databinding.LoginWebviewFragmentBinding
import fr.torrolix.izneo.di.web_view_login.DaggerWebViewLoginComponent
import fr.torrolix.izneo.ui.dialog.MessageDialog

open class WebViewLoginFragment : Fragment() {

    /**
     * Null before onCreateView and after onDestroy, so every access goes through a safe call.
     */
    var binding: LoginWebviewFragmentBinding? = null

    protected var mLoginUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so injected fields are ready by the time loadLoginPage is
        // called.
        DaggerWebViewLoginComponent
            .builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginWebviewFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        clearCookies()
    }

    private fun setupViews() {
        binding?.loginWebview?.apply {
            // Clears and disables the cache and turns off saved form data, so no earlier page
            // content or typed entries are reused.
            clearCache(true)
            settings.javaScriptEnabled = true
            settings.saveFormData = false
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.pluginState = WebSettings.PluginState.ON
            webChromeClient = WebChromeClient()
        }
        context?.let {
            // Animates the loader drawable in the progress view, which the show methods toggle.
            Glide.with(it).load(R.drawable.loader).into(DrawableImageViewTarget(binding?.loginWebviewProgress))
        }
    }

    private fun clearCookies() {
        CookieManager.getInstance().removeAllCookies { loadLoginPage() }
    }

    /**
     * Does nothing in this class. CanalLoginFragment overrides it to set its WebViewClient and
     * load mLoginUrl.
     */
    protected open fun loadLoginPage() {

    }

    protected fun showProgress() {
        binding?.loginWebviewProgress?.visibility = View.VISIBLE
        binding?.loginWebview?.visibility = View.INVISIBLE
    }

    protected fun showContent() {
        binding?.loginWebviewProgress?.visibility = View.INVISIBLE
        binding?.loginWebview?.visibility = View.VISIBLE
    }

    protected fun showError() {
        binding?.loginWebviewProgress?.visibility = View.INVISIBLE
        binding?.loginWebview?.visibility = View.INVISIBLE
        // With no fragment manager, the method returns without showing the dialog, after both
        // views have already been hidden.
        MessageDialog.newInstance(getString(R.string.login_orange_wrong_login)).apply {
            setListener {
                this@WebViewLoginFragment.activity?.finish()
            }
        }.show(fragmentManager ?: return, "WebViewLoginErrorDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        const val REQUEST_CODE_WEBVIEW_LOGIN = 999
    }
}
