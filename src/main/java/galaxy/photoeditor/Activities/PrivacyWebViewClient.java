/*
 * Keeps http and https pages inside the privacy-policy WebView and passes any other scheme to an
 * outside app through ACTION_VIEW, showing a toast on load errors or when no app accepts the link.
 */
package galaxy.photoeditor.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyWebViewClient extends WebViewClient {
    private final PrivacyPolicyActivity activity;

    PrivacyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override = false;
        if (url.startsWith("http:") || url.startsWith("https:")) {
            override = false;
        } else {
            override = true;
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                this.activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity, "No app can open this link", Toast.LENGTH_SHORT).show();
            }
        }
        // False lets the WebView load the URL itself; true marks the load as handled here, even
        // after startActivity failed, so the WebView stays on its current page.
        return override;
    }
}
