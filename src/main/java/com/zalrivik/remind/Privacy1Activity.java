/*
 * Shows the bundled privacy.html asset in the layout's WebView, restarting WebView timers first
 * because PrivacyActivity pauses them for the whole process when it is destroyed.
 */
package com.zalrivik.remind;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.panda.drink.R;

/**
 * 用户隐私权限
 */
public class Privacy1Activity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy1);
        webView = findViewById(R.id.webview);
        webView.resumeTimers();
        try {
            webView.loadUrl("file:///android_asset/privacy.html");
        } catch (Exception e) {
            // Any exception from loadUrl is only printed, and the activity stays open.
            e.printStackTrace();
        }
    }
}
