/*
 * Robolectric tests that drive MainActivity through its own views and check both what the screen
 * shows and what BrowserDatabase.tabStore() holds. setUp clears the cached database, marks
 * onboarding done and pauses the choreographer before building the activity, so every test begins
 * from the same start. The helpers build on each other: openPage types a URL into the search field
 * and fires the search action, click presses a view by id and then settles, and shown looks a view
 * up by id. Tests pass shown's result to assertNull to check that a screen has gone.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norvolor.StartApp.find;
import static com.norvolor.StartApp.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;


import com.norvolor.R;
import com.norvolor.StartApp;
import com.norvolor.activity.MainActivity;
import com.norvolor.database.BrowserDatabase;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.browser.util.Prefs;
import app.model.SearchAction;

/** The tab list (new, private, close, close all) and moving back inside a tab up to the exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * The tests only compare this with the URL the web view last loaded.
     */
    private static final String PAGE = "http://127.0.0.1:8080/page";
    private ActivityController<MainActivity> controller;
    private Activity activity;
    private View root;

    /** Each test leaves the app closed, so the next one starts as a fresh start would. */
    @After
    public void closeApp() {
        StartApp.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // Clears the static BrowserDatabase instance before the activity is built, so tabs stored
        // by an earlier test are not carried over.
        ReflectionHelpers.setStaticField(BrowserDatabase.class, "instance", null);
        // Written before buildActivity, so the activity's startup already finds onboarding marked
        // done.
        Prefs.putBoolean2("ONBOARDING_DONE", true);
        // With the choreographer paused, frame callbacks don't fire on their own; they run only
        // when a test advances time.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start and resume before the test touches it.
        controller = StartApp.track(Robolectric.buildActivity(MainActivity.class).setup().visible());
        activity = controller.get();
        root = activity.getWindow().getDecorView();
        // Settled three times, so work queued by startup, including work that this work queues in
        // turn, has run before the test begins.
        for (int i = 0; i < 3; i++) settle();
    }

    @Test
    public void newTabIsListedAndTabsClose() throws Exception {
        openPage(PAGE);
        click(R.id.ivTabs);
        // The failure message lists every visible text, so a wrong count shows what the screen
        // said instead.
        assertTrue(texts().toString(), texts().contains("1 Tabs"));

        click(R.id.fbAdd);
        // The new tab shows its home screen, and the list closes.
        assertNotNull(shown(R.id.llSearch));
        assertNull(shown(R.id.fbAdd));
        click(R.id.ivTabs);
        assertTrue(texts().toString(), texts().contains("2 Tabs"));
        // Both tabs are stored, not just drawn.
        assertEquals(2, BrowserDatabase.tabStore().getAll().size());
        List<View> cards = cards();
        assertEquals(2, cards.size());

        // Closes the first card through its own close button; find searches inside that card only.
        find(cards.get(0), v -> v.getId() == R.id.ivClose).performClick();
        settle();
        assertTrue(texts().toString(), texts().contains("1 Tabs"));
        assertEquals(1, cards().size());
        assertEquals(1, BrowserDatabase.tabStore().getAll().size());

        // Adding a second tab first gives close-all more than one tab to remove.
        click(R.id.fbAdd);
        click(R.id.ivTabs);
        click(R.id.btCloseAll);
        // Closing all normal tabs leaves one fresh tab on its home screen.
        assertEquals(1, BrowserDatabase.tabStore().getAll().size());
        assertNull(shown(R.id.webView));
        assertNotNull(shown(R.id.llSearch));
    }

    @Test
    public void privateTabIsKeptApartFromNormalTabs() throws Exception {
        // newIntent delivers the intent to the activity that is already running; the extra asks
        // for a private tab, which the incognito marker below confirms.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("fromNewIncognito", true));
        settle();
        assertNotNull(shown(R.id.ivIsIncognito));
        click(R.id.ivTabs);
        // The private tab's list button opens the list on the private page, which lists the one private tab.
        assertTrue(texts().toString(), texts().contains(activity.getString(R.string.close_private_tabs_after_3_minutes)));
        assertEquals(1, cards().size());
        // The private page has its own bars: its title counts private tabs, and the normal bars are gone.
        assertTrue(texts().toString(), texts().contains(String.format(activity.getString(R.string.private_tab), 1)));
        assertNotNull(shown(R.id.btCloseAllIncognito));
        assertNull(shown(R.id.btCloseAll));
        // Back on the normal page, the private button's badge counts the private tab.
        click(R.id.btPrivateIncognito);
        assertEquals("1", ((TextView) shown(R.id.tvPrivateTabCount)).getText().toString());
        // The private tab is stored after the start tab, at index 1, with its fromIncognito flag
        // set.
        assertTrue(BrowserDatabase.tabStore().getAll().get(1).fromIncognito);
    }

    @Test
    public void backLeavesThePageThenAsksBeforeExit() throws Exception {
        openPage(PAGE);
        assertNotNull(shown(R.id.webView));
        // The first back leaves the loaded page for the tab's home screen instead of leaving the
        // app.
        activity.onBackPressed();
        settle();
        assertNull(shown(R.id.webView));
        assertNotNull(shown(R.id.llSearch));

        // On the home screen there is nothing left to go back to, so back raises the exit prompt
        // instead of finishing.
        activity.onBackPressed();
        settle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.are_you_sure_you_want_to_exit), shadowOf(prompt).getMessage().toString());
        // The negative button dismisses the prompt and keeps the activity running.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(activity.isFinishing());

        // A second prompt, confirmed this time with the positive button, finishes the activity.
        activity.onBackPressed();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forwardReopensThePageLeftWithBack() throws Exception {
        openPage(PAGE);
        // The toolbar's back button leaves the page for the home screen, as system back does.
        click(R.id.ivBackward);
        assertNull(shown(R.id.webView));
        // Forward brings the page back, checked through the shadow's last loaded URL.
        click(R.id.ivForward);
        assertEquals(PAGE, shadowOf((WebView) shown(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void exitPromptCanCloseJustTheTab() throws Exception {
        // Opening the list and adding a tab leaves two tabs, the second on its home screen, so
        // back goes straight to the exit prompt.
        click(R.id.ivTabs);
        click(R.id.fbAdd);
        activity.onBackPressed();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        // The neutral button closed only the current tab: the app stays open and one tab is still
        // stored.
        assertFalse(activity.isFinishing());
        assertEquals(1, BrowserDatabase.tabStore().getAll().size());
    }

    @Test
    public void backgroundTabLeavesItsPageWithOneBack() throws Exception {
        openPage(PAGE);
        // As the link menu's "open in background tab" does.
        ((TabsFragment) ((MainActivity) activity).getTabsHandle()).openNewTab(false, PAGE + "2", "127.0.0.1", SearchAction.BACKGROUND_MODE);
        settle();
        // Opening in the background leaves the current tab and its page in view.
        assertEquals(PAGE, shadowOf((WebView) shown(R.id.webView)).getLastLoadedUrl());
        click(R.id.ivTabs);
        // The second card is the background tab, whose page shows once it is chosen.
        cards().get(1).performClick();
        settle();
        assertEquals(PAGE + "2", shadowOf((WebView) shown(R.id.webView)).getLastLoadedUrl());
        // The background tab opened straight on its page, so a single back reaches its home screen
        // rather than any earlier page.
        activity.onBackPressed();
        settle();
        assertNull(shown(R.id.webView));
        assertNotNull(shown(R.id.llSearch));
    }

    private void openPage(String url) throws Exception {
        // Clicking the home screen's search bar brings up the editable field, which is only looked
        // up after that.
        click(R.id.llSearch);
        EditText input = (EditText) shown(R.id.etSearch);
        input.setText(url);
        // Firing the search editor action submits the text as the keyboard's search key would;
        // settle then lets the load start.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The tab cards on screen (the list page in view). */
    private List<View> cards() {
        List<View> cards = new ArrayList<>();
        // The predicate adds each on-screen card as a side effect and then yields false, so find
        // never stops at a match and walks the whole tree; getGlobalVisibleRect drops cards that
        // are not on screen.
        find(root, v -> v.getId() == R.id.cvCard && v.getGlobalVisibleRect(new Rect()) && cards.add(v) && false);
        return cards;
    }

    private List<String> texts() {
        return StartApp.visibleTexts(root);
    }

    private void click(int id) throws Exception {
        // Every click settles afterwards, so the next lookup sees the screen the click led to.
        shown(id).performClick();
        settle();
    }

    private View shown(int id) {
        return find(root, v -> v.getId() == id);
    }
}
