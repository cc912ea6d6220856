/*
 * Drives the splash and privacy screens under Robolectric. On a first launch, with go_first unset,
 * the splash shows the agreement panel. Its go button starts Main2Activity only while the
 * agreement icon is ticked. A returning user sees the plain splash and is sent home after one
 * second of main-looper time. The privacy tests follow the privacy line to Privacy1Activity and
 * its bundled page. They also check how PrivacyActivity sets up its WebView: it keeps link loads
 * inside the view, refuses geolocation and hands downloads to a view intent.
 */
package com.zalrivik.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.main.DownloadHandler;
import app.main.PrivacyWebChromeClient;
import app.main.ViewClient;

import com.panda.drink.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestState.reset();
    }

    @Test
    public void firstLaunchEntersOnlyOnceTheAgreementIsTicked() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // Launching the activity has created the App, and its box store is open.
        assertNotNull(App.instance);
        assertFalse(App.boxStore.isClosed());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_go_first).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_splash).getVisibility());

        View goButton = activity.findViewById(R.id.bt_go_app);
        // Without the tick, the tap only shows a toast: nothing starts and the splash stays.
        goButton.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        ImageView agreeIcon = activity.findViewById(R.id.iv_agree);
        // Ticking swaps the icon and activates the button. The next tap stores go_first, so later
        // launches skip the agreement, then opens home and finishes.
        agreeIcon.performClick();
        assertEquals(R.drawable.icon_right, shadowOf(agreeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_bt_drink_home, shadowOf(goButton.getBackground()).getCreatedFromResId());
        goButton.performClick();
        assertTrue(SplashActivity.getPrefs(activity).getBoolean("go_first", false));
        assertEquals(Main2Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void untickingTheAgreementBlocksEntryAgain() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        ImageView agreeIcon = activity.findViewById(R.id.iv_agree);
        // Two taps tick and then untick the agreement. The error icon and the inactive button
        // return, a toast has shown by then, and go is blocked again.
        agreeIcon.performClick();
        agreeIcon.performClick();
        assertEquals(R.drawable.icon_no_error, shadowOf(agreeIcon.getDrawable()).getCreatedFromResId());
        View goButton = activity.findViewById(R.id.bt_go_app);
        assertEquals(R.drawable.bg_bt_no_active, shadowOf(goButton.getBackground()).getCreatedFromResId());
        assertNotNull(ShadowToast.getLatestToast());
        goButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void returningUserSeesTheSplashThenHomeAfterOneSecond() {
        // Setting go_first before launch marks a returning user.
        SplashActivity.getPrefs(App.instance).edit().putBoolean("go_first", true).commit();
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_splash).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_go_first).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing starts until the main looper advances by one second, the splash delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Main2Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyLineShowsTheBundledPage() throws Exception {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        activity.findViewById(R.id.tv_privacy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Privacy1Activity.class.getName(), intent.getComponent().getClassName());

        // Building Privacy1Activity from the captured intent mirrors the real launch, and its
        // WebView loads privacy.html from the assets.
        Privacy1Activity privacy = Robolectric.buildActivity(Privacy1Activity.class, intent).setup().get();
        assertEquals("file:///android_asset/privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        // Reads the asset directly to check that it is bundled and contains the expected title
        // text.
        try (InputStream page = privacy.getAssets().open("privacy.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("隐私政策"));
        }
    }

    @Test
    public void privacyActivityKeepsItsDocumentInItsWebView() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        WebView webView = activity.webView;
        // The page gets JavaScript and DOM storage.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(shadow.getWebChromeClient() instanceof PrivacyWebChromeClient);
        assertTrue(shadow.getWebViewClient() instanceof ViewClient);
        assertEquals("https://docs.qq.com/doc/EXAMPLE", shadow.getLastLoadedUrl());
        // ViewClient returns false for any other link, so the WebView loads it itself.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://docs.qq.com/doc/OTHER"));
        // located starts true, so the check passes only if the prompt handler called back with
        // allow false.
        boolean[] located = {true};
        shadow.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://docs.qq.com",
                (origin, allow, retain) -> located[0] = allow);
        assertFalse(located[0]);

        DownloadHandler downloads = (DownloadHandler) shadow.getDownloadListener();
        // A download becomes an ACTION_VIEW intent that carries the download URL as its data.
        downloads.onDownloadStart("https://example.org/a.pdf", "", "", "application/pdf", 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/a.pdf"), view.getData());
    }
}
