/*
 * Hides the action bar and enables JavaScript, including letting scripts open windows. It then
 * attaches PrivacyWebViewClient and loads the policy URL.
 */
package galaxy.photoeditor.Activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import galaxy.photoeditor.R;
import galaxy.photoeditor.Views.LinkHolder;

/**
 * Shows the privacy policy page from LinkHolder.privacyLink in a WebView.
 */
public class PrivacyPolicyActivity extends android.support.v7.app.AppCompatActivity {

    private WebView         webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar()
                .hide();
        setContentView(R.layout.activity_privacy_policy);

        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The client is set before loadUrl, so it also handles the first page load.
        webView.setWebViewClient(new PrivacyWebViewClient(this));

        webView.loadUrl(LinkHolder.privacyLink);

    }
}
