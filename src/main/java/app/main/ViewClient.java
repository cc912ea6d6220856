package app.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrivik.remind.PrivacyActivity;

/**
 * Keeps the pages that the privacy WebView opens inside it instead of handing them to a browser.
 */
public class ViewClient extends WebViewClient {

    public ViewClient(PrivacyActivity privacyActivity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false lets this WebView load the page itself.
        return false;
    }
}
