/*
 * Shows a remote document in a WebView built in code rather than from a layout. onCreate wraps the
 * WebView in a full-screen FrameLayout, turns on JavaScript and DOM storage with caching off,
 * attaches the download, chrome and page clients, and loads a fixed URL. onDestroy clears, stops
 * and destroys the WebView.
 */
package com.zalrivik.remind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.main.DownloadHandler;
import app.main.PrivacyWebChromeClient;
import app.main.ViewClient;

public class PrivacyActivity extends AppCompatActivity {

    public WebView webView;
    public FrameLayout container;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.resumeTimers();

        container = new FrameLayout(this);
        // MATCH_PARENT both ways, so the WebView fills the whole screen.
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this.webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        setContentView(this.container);
        WebSettings webSettings = webView.getSettings();
        // With LOAD_NO_CACHE the page is fetched from the network on every open rather than taken
        // from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // Together with overview mode on the next line, the page is laid out at its wide viewport
        // and zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setDownloadListener(new DownloadHandler(this));
        webView.setWebChromeClient(new PrivacyWebChromeClient(this));
        webView.setWebViewClient(new ViewClient(this));
        String jumpUrl = "https://docs.qq.com/doc/EXAMPLE";
        // The check skips loading only when jumpUrl is empty; with the constant above it always
        // loads.
        if (!TextUtils.isEmpty(jumpUrl))
            this.webView.loadUrl(jumpUrl);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from the container before it is destroyed below.
        container.removeAllViews();
        webView.clearHistory();
        webView.clearCache(true);
        webView.loadUrl("about:blank");
        webView.onPause();
        webView.removeAllViews();
        webView.destroyDrawingCache();
        // pauseTimers acts on every WebView in the process, not only this one.
        // Each privacy page resumes them when it opens.
        webView.pauseTimers();
        webView.destroy();
        // A destroyed WebView must not be used again, so the field drops its reference.
        webView = null;
    }

}
