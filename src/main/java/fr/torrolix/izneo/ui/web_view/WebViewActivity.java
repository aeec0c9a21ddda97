/*
 * Opens a URL in an in-app WebView. start writes the title, URL and JavaScript flag into intent
 * extras, and onCreate reads them back to set the toolbar title, configure the view and load the
 * page. The toolbar's up arrow closes the activity.
 */
package fr.torrolix.izneo.ui.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.BaseActivity;

/**
 * Shows one web page under a toolbar that carries the page's title.
 */
public class WebViewActivity extends BaseActivity {
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_JAVASCRIPT_ENABLED = "EXTRA_JAVASCRIPT_ENABLED";

    /**
     * JavaScript stays off unless the caller uses the four-argument start.
     */
    public static void start(Context context, String title, String url) {
        start(context, title, url, false);
    }

    public static void start(Context context, String title, String url, boolean javaScriptEnabled) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_JAVASCRIPT_ENABLED, javaScriptEnabled);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // A missing title extra gives a null title.
            getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // If the extra is absent this reads false, so JavaScript is disabled.
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra(EXTRA_JAVASCRIPT_ENABLED, false));
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL extra nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity instead of navigating to a parent, so the user
        // returns to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
