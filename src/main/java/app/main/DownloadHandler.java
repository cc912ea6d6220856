package app.main;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.zalrivik.remind.PrivacyActivity;

/**
 * Hands a download that the privacy page starts to the system, which opens its URL.
 */
public class DownloadHandler implements DownloadListener {

    public PrivacyActivity activity;

    public DownloadHandler(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
