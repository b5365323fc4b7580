/*
 * Tests MainActivity's side jobs by calling its registered clients through Robolectric shadows
 * instead of real input: the app lock's PIN dialog, a page's custom full-screen view, the file
 * chooser, the long-press link menu and the SSL error dialog. Every test except the lock test
 * opens the browser on a loopback page through openPage. It then finds the shown AdvancedWebView
 * and calls its chrome or web client directly, as the platform would. The @After closes the
 * started activities and clears both lock preferences, because both would otherwise reach later
 * tests.
 */
package com.norvolor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.norvolor.R;
import com.norvolor.StartApp;
import com.norvolor.views.AdvancedWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.browser.util.Prefs;

/** What MainActivity joins beside the tabs: the app lock, a page's full-screen video and its file input. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {
    @After
    public void unlock() {
        StartApp.closeAll();
        // Prefs keeps one SharedPreferences for the whole run, so the lock would outlive this test.
        Prefs.putBoolean("PASSCODE_UNLOCK", false);
        Prefs.putString("PIN_PASSWORD", null);
    }

    @Test
    public void lockCoversBrowserUntilRightPin() throws Exception {
        // Both values are set before the launch, so the lock already covers the browser when the
        // assertions below run.
        Prefs.putBoolean("PASSCODE_UNLOCK", true);
        Prefs.putString("PIN_PASSWORD", "1234");
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewGroup lock = activity.findViewById(R.id.lockContainer);
        assertTrue(StartApp.visibleTexts(lock).contains(activity.getString(R.string.locked)));
        // The PIN dialog is taken as the latest dialog, so nothing may open another dialog after
        // it.
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        EditText pin = pinDialog.findViewById(R.id.etPin);

        // The PIN is only typed, with no button press, so the check has to run as the text
        // changes.
        pin.setText("9999");
        settle();
        // While locked, lockContainer holds its one child; a correct PIN empties it.
        assertEquals(1, lock.getChildCount());

        pin.setText("1234");
        settle();
        assertEquals(0, lock.getChildCount());
        // The dialog goes away together with the lock.
        assertFalse(pinDialog.isShowing());
    }

    @Test
    public void fullScreenVideoCoversBrowserAndGoes() throws Exception {
        Activity activity = openPage();
        // This is the view the page would hand over; its callback below does nothing.
        View video = new View(activity);
        client(activity).onShowCustomView(video, () -> { });
        // Settling runs a layout pass, so the view has its size before it is compared.
        settle();
        View content = activity.findViewById(android.R.id.content);
        assertTrue(video.isShown());
        // The view must fill the content area in both width and height.
        assertEquals(content.getWidth(), video.getWidth());
        assertEquals(content.getHeight(), video.getHeight());

        // Hiding detaches the view at once, with no settle in between.
        client(activity).onHideCustomView();
        assertNull(video.getParent());
    }

    @Test
    public void chosenFileReachesPage() throws Exception {
        Activity activity = openPage();
        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        // chosen::set records what the page receives. The params ask for one file of any type.
        client(activity).onShowFileChooser(webView(activity), chosen::set, new WebChromeClient.FileChooserParams() {
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[0]; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
        });
        // The chooser must start an activity for a result, and its intent is needed to send the
        // answer back.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Uri file = Uri.parse("content://media/external/file/7");
        // One content URI comes back as the picked file, and the page must get an array holding
        // exactly it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, chosen.get());
    }

    @Test
    public void linkLongPressMenuOpensTheLinkInANewTab() throws Exception {
        Activity activity = openPage();
        String link = "http://127.0.0.1:8080/link";
        // The WebView now reports a link under the press point, as a long press on an anchor
        // would.
        shadowOf(webView(activity)).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        // A long press opens the view's context menu (the WebView shadow stubs the press itself).
        webView(activity).showContextMenu();
        // The menu is an AlertDialog list whose first item must be the open-in-new-tab entry.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu.isShowing());
        ListView items = (ListView) shadowOf(menu).getView();
        assertEquals(activity.getString(R.string.open_url_in_new_tab), items.getItemAtPosition(0));
        // Position 0 picks that item; the view and id arguments are unused here.
        items.performItemClick(null, 0, 0);
        StartApp.settle();
        // webView is looked up again: after the switch, the shown WebView must be the one loading
        // the link.
        assertEquals(link, shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void sslErrorDialogProceedsOrGoesBack() throws Exception {
        Activity activity = openPage();
        List<String> answers = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { answers.add("proceed"); }
            @Override public void cancel() { answers.add("cancel"); }
        };
        // The same handler serves both rounds. The positive button must call proceed and the
        // negative must call cancel, recorded in that order.
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            // The SslError passed is null, so the dialog under test must be built without reading
            // it.
            shadowOf(webView(activity)).getWebViewClient().onReceivedSslError(webView(activity), handler, null);
            StartApp.settle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            StartApp.settle();
        }
        // Exactly one answer per dialog, in order; a missing or repeated call fails the test.
        assertEquals(List.of("proceed", "cancel"), answers);
    }

    /** The browser opened on a page (a loopback address; nothing is fetched). */
    private static Activity openPage() throws Exception {
        // launch marks the onboarding done, so no first-start step covers the page.
        return StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "http://127.0.0.1:8080/"));
    }

    /** The chrome client the page's WebView calls. */
    private static WebChromeClient client(Activity activity) {
        // The shadow returns the client that MainActivity set on this WebView.
        return shadowOf(webView(activity)).getWebChromeClient();
    }

    private static AdvancedWebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static AdvancedWebView find(View view) {
        // Only a shown AdvancedWebView counts, so the WebViews of hidden tabs are passed over. The
        // result is null when none is shown.
        if (view instanceof AdvancedWebView && view.isShown()) return (AdvancedWebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdvancedWebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void settle() {
        // Unlike StartApp.settle, this only moves the looper 100 ms and never sleeps, so
        // background threads get no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
