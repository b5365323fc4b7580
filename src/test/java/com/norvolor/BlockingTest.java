/*
 * Drives the browser as a user would: it opens a page, waits until BlockerConfig.initialized shows
 * the block lists have loaded, then asks the page's WebViewClient what it answers for
 * sub-requests. A null answer lets a request through, and a non-null answer blocks it.
 * Preferences, the flags and the native lists all outlive a test in the process. So freshProcess
 * restores the defaults before each test, and releaseLists closes the activities and frees list
 * types 0 to 3 afterwards.
 */
package com.norvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.norvolor.activity.MainActivity;
import com.norvolor.activity.SettingsActivity;
import com.norvolor.views.AdvancedWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import app.blocker.BlockerConfig;
import app.browser.util.Prefs;

/** The block lists the browser loads at start, applied to a page's requests, and switched off in Settings. */
@RunWith(RobolectricTestRunner.class)
public class BlockingTest {
    /**
     * TRACKER stops being blocked once the analytic tracker row in Settings is toggled, while AD
     * stays blocked, so the pair tells those two lists apart.
     */
    private static final String PAGE = "http://127.0.0.1:8080/page";
    private static final String TRACKER = "https://www.google-analytics.com/collect?v=1";
    private static final String AD = "https://ad.doubleclick.net/pagead/ads";

    /** As in a new process: default settings, nothing loaded (the flags and lists outlive a test). */
    @Before
    public void freshProcess() {
        Prefs.prefs.edit().clear().commit();
        // Clearing initialized makes openPage wait for this test's own load instead of passing on
        // the flag an earlier test left set.
        BlockerConfig.initialized = false;
        BlockerConfig.adBlockEnabled = true;
        BlockerConfig.analyticTrackBlockEnabled = true;
        BlockerConfig.socialTrackBlockEnabled = false;
        BlockerConfig.otherTrackBlockEnabled = false;
    }

    @After
    public void releaseLists() {
        StartApp.closeAll();
        for (int type = 0; type < 4; type++) Native.releaseTrackerType(type);
    }

    @Test
    public void pageTrackersAreBlockedFromStartUntilSettingsTurnsTheirListOff() throws Exception {
        WebView webView = openPage();
        // A same-host stylesheet is on no list, so the client returns null and the page would load
        // it normally.
        assertNull(request(webView, "http://127.0.0.1:8080/style.css"));
        WebResourceResponse blocked = request(webView, TRACKER);
        assertNotNull(blocked);
        // A blocked request gets an empty text/plain body, whose stream gives -1 on the first
        // read.
        assertEquals("text/plain", blocked.getMimeType());
        assertEquals(-1, blocked.getData().read());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The toggle reaches the page that is already open: after Settings finishes, TRACKER
        // passes without a reload, while AD, on the ad list, is still answered.
        settings.findViewById(R.id.llAnalyticTracker).performClick();
        settings.finish();
        assertNull(request(webView, TRACKER));
        assertNotNull(request(webView, AD));
    }

    @Test
    public void turningBlockingOffForTheSiteInThePageMenuLetsItsTrackersThrough() throws Exception {
        WebView webView = openPage();
        Activity browser = (Activity) webView.getContext();
        browser.findViewById(R.id.ivMore).performClick();
        // Running the main looper for 100 ms lets the page menu dialog appear before ShadowDialog
        // is asked for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View adBlock = ShadowDialog.getLatestDialog().findViewById(R.id.llAdBlock);
        // This row turns blocking off for the site, so even TRACKER, whose list is still enabled,
        // passes.
        adBlock.performClick();
        assertNull(request(webView, TRACKER));
    }

    /** Opens a link in the browser and waits for the block lists it loads at start. */
    private static WebView openPage() throws Exception {
        Activity browser = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", PAGE));
        // Polls up to 50 times, sleeping 100 ms of real time for the background loader and
        // advancing the main looper 100 ms each round, so the wait lasts about 5 s at most before
        // the assertion fails.
        for (int i = 0; i < 50 && !BlockerConfig.initialized; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(BlockerConfig.initialized);
        AdvancedWebView webView = find(browser.getWindow().getDecorView());
        // Robolectric's WebView loads nothing, so the page start it would report is reported here.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, PAGE, null);
        return webView;
    }

    /** What the page's WebViewClient answers for a sub-request of the page. */
    private static WebResourceResponse request(WebView webView, String url) {
        // The request is built by hand as a GET with no headers and isForMainFrame false, as an
        // image or script load of the page would arrive.
        return shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    private static AdvancedWebView find(View view) {
        // Searches depth first and skips web views that are not shown, such as those of hidden
        // tabs; it returns null when none is shown.
        if (view instanceof AdvancedWebView && view.isShown()) return (AdvancedWebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdvancedWebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
