/*
 * Opens the browser through its outside entry points: ShareHandleUrlActivity with SEND and VIEW
 * intents, the widget's buttons, saved tabs, a "url" extra and the download-complete broadcast.
 * launch builds MainActivity as StartApp does and registers it with StartApp.track, so closeApp
 * can shut it down. settle then advances the main looper and sleeps, so work from background
 * threads shows up. Assertions look only at views that are shown, through find, so hidden tabs and
 * screens never count. Each test starts with an empty database and leaves the app closed.
 */
package com.norvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvolor.activity.MainActivity;
import com.norvolor.activity.ShareHandleUrlActivity;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.widget.SearchWidget;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import app.browser.WebViewFragment;
import app.browser.util.Prefs;
import app.tab.BrowserTab;
import app.tab.BrowserTabChild;

/** How the browser is opened from outside: a shared link, the widget, saved tabs, a finished download. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
    private static final String PAGE = "http://127.0.0.1:8080/page";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The database is one per process; each test starts with an empty one. */
    /** Each test leaves the app closed, so the next one starts as a fresh start would. */
    @After
    public void closeApp() {
        StartApp.closeAll();
    }

    @Before
    public void freshDatabase() {
        ReflectionHelpers.setStaticField(BrowserDatabase.class, "instance", null);
    }

    @Test
    public void sharedTextWithALinkOpensItInTheBrowser() throws Exception {
        // The link sits inside other words, yet the page must load exactly PAGE, so the
        // surrounding text and spaces must not stick to it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Have a look: " + PAGE + " (from a friend)");
        Activity share = Robolectric.buildActivity(ShareHandleUrlActivity.class, send).setup().get();
        assertTrue(share.isFinishing());
        Intent open = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // Robolectric only records the forwarded intent, so the test launches it itself.
        Activity browser = launch(open).get();
        assertEquals(PAGE, shadowOf(shownPage(browser)).getLastLoadedUrl());
    }

    @Test
    public void viewedLinkWinsOverItsTextAndTextWithoutALinkIsRefused() {
        // Both the data URI and EXTRA_TEXT carry a link; the forwarded "url" extra must be the one
        // from the data.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)).putExtra(Intent.EXTRA_TEXT, "http://127.0.0.1:8080/other");
        Activity share = Robolectric.buildActivity(ShareHandleUrlActivity.class, view).setup().get();
        assertEquals(PAGE, shadowOf(share).getNextStartedActivity().getStringExtra("url"));

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "no link in here");
        share = Robolectric.buildActivity(ShareHandleUrlActivity.class, send).setup().get();
        assertTrue(share.isFinishing());
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("Invalid url", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void widgetButtonsOpenSearchThenANewTabThenAPrivateTab() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        View widget = shadowOf(widgets).getViewFor(shadowOf(widgets).createWidget(SearchWidget.class, R.layout.layout_search_widget));

        ActivityController<MainActivity> browser = launch(tap(widget, R.id.llSearch));
        View search = browser.get().findViewById(R.id.etSearch);
        assertTrue(search.isShown() && search.hasFocus());

        // newIntent hands the next button's intent to the running activity, as when the browser is
        // already open, instead of building a second activity.
        browser.newIntent(tap(widget, R.id.llNewTab));
        settle();
        List<BrowserTab> tabs = BrowserDatabase.tabStore().getAll();
        // The search button's start made one tab, and the new-tab button adds a second one. That
        // new tab shows its home screen with the search hint while the search field from before is
        // hidden.
        assertEquals(2, tabs.size());
        assertFalse(search.isShown());
        assertTrue(StartApp.visibleTexts(browser.get().getWindow().getDecorView()).contains(app.getString(R.string.search_hint)));

        browser.newIntent(tap(widget, R.id.llPrivateTab));
        settle();
        tabs = BrowserDatabase.tabStore().getAll();
        assertEquals(3, tabs.size());
        // The test expects the third tab in getAll order to be the one the private button made.
        assertTrue(tabs.get(2).fromIncognito);
        assertTrue(shown(browser.get(), R.id.ivIsIncognito));
    }

    @Test
    public void savedTabsComeBackWithTheLastOneShowingItsPage() throws Exception {
        BrowserTab first = new BrowserTab("First", "First", false, null);
        // insert returns the id that the child row refers to, so the id is stored before the child
        // is added.
        first.id = BrowserDatabase.tabStore().insert(first);
        BrowserTab last = new BrowserTab("Page", "Page", true, null);
        last.id = BrowserDatabase.tabStore().insert(last);
        Bundle args = new Bundle();
        args.putString("requestUrl", PAGE);
        // Only the last tab gets a WebViewFragment child with a requestUrl argument, so its page
        // is the one expected on screen.
        BrowserDatabase.tabs().insertChild(new BrowserTabChild(last.id, WebViewFragment.class, args));

        Activity browser = launch(new Intent(app, MainActivity.class)).get();
        assertEquals(PAGE, shadowOf(shownPage(browser)).getLastLoadedUrl());
        assertEquals(2, BrowserDatabase.tabStore().getAll().size());
        // The restored private tab shows its page; the other tab's home screen is hidden.
        assertFalse(StartApp.visibleTexts(browser.getWindow().getDecorView()).contains(app.getString(R.string.search_hint)));
    }

    @Test
    public void linkOpenedOverSavedTabsShowsAloneInANewTab() throws Exception {
        BrowserTab saved = new BrowserTab("Saved", "Saved", false, null);
        saved.id = BrowserDatabase.tabStore().insert(saved);

        // The link adds a tab next to the saved one rather than replacing it, and the new tab is
        // the one shown.
        Activity browser = launch(new Intent(app, MainActivity.class).putExtra("url", PAGE)).get();
        assertEquals(2, BrowserDatabase.tabStore().getAll().size());
        assertEquals(PAGE, shadowOf(shownPage(browser)).getLastLoadedUrl());
        assertFalse(StartApp.visibleTexts(browser.getWindow().getDecorView()).contains(app.getString(R.string.search_hint)));
    }

    @Test
    public void localPageOpensWithoutReachToOtherFiles() throws Exception {
        String file = "file:///sdcard/Download/page.html";
        WebView page = shownPage(launch(new Intent(app, MainActivity.class).putExtra("url", file)).get());
        assertEquals(file, shadowOf(page).getLastLoadedUrl());
        // A page opened from a file URL must not be allowed to read other file URLs or content
        // from any other origin.
        assertFalse(page.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(page.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void finishedDownloadOffersToOpenTheFile() throws Exception {
        Activity browser = launch(new Intent(app, MainActivity.class)).get();
        long id = download(DownloadManager.STATUS_SUCCESSFUL);

        View open = textView(browser.getWindow().getDecorView(), app.getString(R.string.open));
        // The broadcast arrives while the browser is in front; its screen must show the download
        // complete text and an Open button.
        assertTrue(StartApp.visibleTexts(browser.getWindow().getDecorView()).contains(app.getString(R.string.download_complete)));
        open.performClick();
        Intent viewer = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(app.getSystemService(DownloadManager.class).getUriForDownloadedFile(id), viewer.getData());
        assertEquals("application/pdf", viewer.getType());
        // The viewer gets the manager's URI for the file, the type the replaced manager reports,
        // and read permission on the URI for the receiving app.
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void failedDownloadShowsNothingAndAFileNoAppOpensGivesAToast() throws Exception {
        Activity browser = launch(new Intent(app, MainActivity.class)).get();
        download(DownloadManager.STATUS_FAILED);
        assertNull(textView(browser.getWindow().getDecorView(), app.getString(R.string.open)));

        download(DownloadManager.STATUS_SUCCESSFUL);
        // From here startActivity fails for intents that no registered activity handles, as none
        // does here. The click must then start nothing and show the no apps toast instead.
        shadowOf(app).checkActivities(true);
        textView(browser.getWindow().getDecorView(), app.getString(R.string.open)).performClick();
        assertNull(shadowOf(browser).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_apps_to_handle_action), ShadowToast.getTextOfLatestToast());
    }

    /** A download the manager reports with that status, then its "download complete" broadcast. */
    private long download(int status) throws InterruptedException {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://127.0.0.1:8080/report.pdf"));
        long id = app.getSystemService(DownloadManager.class).enqueue(request);
        // The status is set on the shadow of the enqueued request, and that status is what the
        // manager reports for this id.
        shadowOf(request).setStatus(status);
        // Robolectric's download rows carry no media type, which the platform reads from them.
        shadowOf(app).setSystemService(Context.DOWNLOAD_SERVICE, new DownloadManager(app) {
            @Override
            public String getMimeTypeForDownloadedFile(long downloadId) {
                return "application/pdf";
            }
        });
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        return id;
    }

    /** Taps a widget button and returns the activity intent its pending intent started. */
    private Intent tap(View widget, int button) {
        widget.findViewById(button).performClick();
        // A widget button fires its pending intent through the application, so the started intent
        // is read from the application's shadow, not an activity's.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Starts the browser as StartApp does and lets it settle. */
    private static ActivityController<MainActivity> launch(Intent intent) throws InterruptedException {
        Prefs.putBoolean2("ONBOARDING_DONE", true);
        ShadowChoreographer.setPaused(true);
        // visible attaches the window so views can report isShown, which every find below relies
        // on.
        ActivityController<MainActivity> controller = StartApp.track(Robolectric.buildActivity(MainActivity.class, intent).setup().visible());
        settle();
        return controller;
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of 100 ms looper time and 50 ms of real sleep give about 2 s on the main
        // thread and 1 s for background threads to post back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Whether a view with that id is on screen. */
    private static boolean shown(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), view -> view.getId() == id) != null;
    }

    /** The web page shown in the visible tab. */
    private static WebView shownPage(Activity activity) {
        return (WebView) find(activity.getWindow().getDecorView(), view -> view instanceof WebView);
    }

    private static View textView(View root, String text) {
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** The first view on screen that matches. */
    private static View find(View view, Predicate<View> match) {
        // A view matches only while shown, which also needs every ancestor visible. Views in
        // hidden tabs therefore never match, even though the search still walks them.
        if (view.isShown() && match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }
}
