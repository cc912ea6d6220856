/*
 * WebChromeClient for the privacy page that refuses every geolocation prompt. Titles still go to
 * the base class, and progress updates are overridden with an empty body.
 */
package app.main;

import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalrivik.remind.PrivacyActivity;

public class PrivacyWebChromeClient extends WebChromeClient {

    public PrivacyWebChromeClient(PrivacyActivity privacyActivity) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The base class sees every title before the local check, whatever the title contains.
        super.onReceivedTitle(view, title);
        if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // No origin gets location access, and the false flag keeps the refusal from being
        // remembered past this request.
        callback.invoke(origin, false, false);
    }

}
