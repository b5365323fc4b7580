/*
 * Robolectric tests that open each screen behind a Settings row and drive it with clicks. Each
 * then checks the stored preference, the screen's result, and what Settings or the home screen
 * shows. openFrom clicks a row, takes the intent Settings started, checks that it names the
 * expected screen, and builds that screen from the same intent; returnFrom hands the screen's
 * result back to Settings. All tests share the process-wide Prefs, BrowserDatabase and main
 * looper, so setup clears the first and drops the second, and checks on posted work follow an
 * idle() that runs queued main-thread tasks.
 */
package com.norvolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvolor.R;
import com.norvolor.StartApp;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.other.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.browser.data.BrowserHistoryItem;
import app.browser.data.SearchHistoryItem;
import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;

/** The screens Settings' rows open, each launched from its row and driven as the user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Set up anew before each test: its rows start the screens, and it receives their results and
     * shows the new statuses.
     */
    private SettingsActivity settings;

    /** The preferences and the database are one per process: each test starts them afresh. */
    @Before
    public void openSettings() throws Exception {
        // commit() writes at once, so the cleared values are in place before the activity built
        // below reads them.
        Prefs.prefs.edit().clear().commit();
        // Nulling the static field by reflection drops the database object an earlier test opened;
        // set takes null as its target because the field is static.
        Field instance = BrowserDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // setup() carries the activity through create, start and resume, so its rows are laid out
        // and clickable.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Back to following the system, which a theme choice changed. */
    @After
    public void followSystemTheme() {
        // Screens are closed before the theme mode is applied again, because a new night mode
        // recreates every screen still alive.
        StartApp.closeAll();
        Prefs.prefs.edit().clear().commit();
        MyApplication.applyThemeMode();
    }

    /**
     * Runs every task now queued on the main looper, such as posted list binding or LiveData
     * delivery, so later asserts see the results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a Settings row and starts the screen it asked for, which must be `screen`. */
    private <T extends Activity> ActivityController<T> openFrom(int row, Class<T> screen) {
        settings.findViewById(row).performClick();
        // getNextStartedActivity removes the intent it returns, so a second openFrom on the same
        // row sees the second start, not the first.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from that very intent passes on its extras and lets returnFrom match
        // the result to Settings' request; the idle lets the screen bind its list.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /** Hands a closed screen's result back to Settings, as the system does. */
    private void returnFrom(Activity screen) {
        // Robolectric finds the request code through the screen's starting intent, which is why
        // openFrom builds each screen from the intent Settings sent.
        shadowOf(settings).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static ViewGroup list(Activity activity) {
        // The tests read child i as list position i, which holds while every row is laid out and
        // the list is unscrolled.
        return activity.findViewById(R.id.recyclerView);
    }

    private static int drawableOf(ImageView view) {
        // The resource id the drawable was loaded from, so a picture can be compared with an
        // R.drawable or wallpaper id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void themeChoiceIsStoredAndShownOnReturn() {
        ActivityController<ThemeChooseActivity> controller = openFrom(R.id.llTheme, ThemeChooseActivity.class);
        // With preferences cleared, row 2 starts ticked, the same value the stored mode falls back
        // to when it is read below.
        assertTrue(((Checkable) list(controller.get()).getChildAt(2)).isChecked());
        ThemeChooseActivity theme = controller.get();
        list(theme).getChildAt(1).performClick();
        assertEquals(1, Prefs.getInt("APP_THEME_MODE", 2));
        assertTrue(((Checkable) list(theme).getChildAt(1)).isChecked());
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        // Not idled: the new night mode recreates every screen still alive, earlier tests' too.
        shadowOf(settings).receiveResult(theme.getIntent(), shadowOf(theme).getResultCode(), shadowOf(theme).getResultIntent());
        // No idle is needed: Settings sets its status text while handling the result, and mode 1
        // reads as the dark string.
        assertEquals(settings.getString(R.string.dark), settings.binding.tvThemeStatus.getText().toString());
    }

    @Test
    public void forceHttpsRowFlipsTheStoredModeAndSettingsShowsItOnReturn() throws Exception {
        ForceHttpsActivity screen = openFrom(R.id.llForceHttp, ForceHttpsActivity.class).get();
        // Before any change the status shows the odd string; once the switch is on and the result
        // is returned, it shows the on string.
        assertEquals(settings.getString(R.string.odd), settings.binding.tvHttpsStatus.getText().toString());
        Checkable sw = screen.findViewById(R.id.swForceHttp);
        assertFalse(sw.isChecked());
        // A tap on the whole row flips the switch and stores FORCE_HTTP_MODE as true, and both are
        // checked at once without idling.
        screen.findViewById(R.id.llForceHttp).performClick();
        assertTrue(sw.isChecked());
        assertTrue(Prefs.getBoolean("FORCE_HTTP_MODE", false));
        SettingsActivityTest.clickUp(screen);
        returnFrom(screen);
        assertEquals(settings.getString(R.string.on), settings.binding.tvHttpsStatus.getText().toString());

        // A page's http link now loads as https.
        Activity main = StartApp.launch(new Intent(settings, MainActivity.class).putExtra("url", "http://127.0.0.1:8080/"));
        WebView page = (WebView) StartApp.find(main.getWindow().getDecorView(), v -> v instanceof WebView);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1:8080/next"));
        assertEquals("https://127.0.0.1:8080/next", shadowOf(page).getLastLoadedUrl());
    }

    /** The engines are the native library's, listed until it has no more. */
    @Test
    public void defaultSearchEngineIsChosenFromTheNativeList() {
        SearchEngineActivity screen = openFrom(R.id.tvSearchEngine, SearchEngineActivity.class).get();
        assertEquals(3, list(screen).getChildCount());
        assertEquals("127.0.0.1", ((TextView) list(screen).getChildAt(2)).getText().toString());
        assertTrue(((Checkable) list(screen).getChildAt(0)).isChecked());
        // One click stores the row's position, sets RESULT_OK and finishes the screen.
        list(screen).getChildAt(2).performClick();
        assertEquals(2, Prefs.getInt("SEARCH_ENGINE_INDEX", 0));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A second open from the same row reads the stored index afresh, so the tick has moved
        // from row 0 to row 2.
        SearchEngineActivity again = openFrom(R.id.tvSearchEngine, SearchEngineActivity.class).get();
        assertFalse(((Checkable) list(again).getChildAt(0)).isChecked());
        assertTrue(((Checkable) list(again).getChildAt(2)).isChecked());
    }

    /** Suggestions turn off; turning every engine off leaves the last one on, with a warning; the choice is kept. */
    @Test
    public void groupSearchTurnsSuggestionsOffAndKeepsAtLeastOneEngineOn() {
        Activity screen = openFrom(R.id.llManageSearch, ManageGroupSearchActivity.class).get();
        // The suggestion row turns ENABLE_SEARCH_SUGGESTION off; the key reads true when it was
        // never stored.
        screen.findViewById(R.id.llSuggestion).performClick();
        assertFalse(Prefs.getBoolean("ENABLE_SEARCH_SUGGESTION", true));
        ViewGroup rows = list(screen);
        int last = rows.getChildCount() - 1;
        // At least two engines are needed, so that some are actually turned off before the last
        // one is refused.
        assertTrue(last > 0);
        // Every engine starts enabled; clicking each in turn disables all but the last, whose
        // click is refused with a toast and leaves it on.
        for (int i = 0; i <= last; i++) {
            assertTrue(((Checkable) rows.getChildAt(i).findViewById(R.id.cbEnable)).isChecked());
            rows.getChildAt(i).performClick();
        }
        assertEquals(screen.getString(R.string.one_search_engine_must_be_required), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Reopening shows the stored choice: the first engine is off and the last is still on.
        ViewGroup again = list(openFrom(R.id.llManageSearch, ManageGroupSearchActivity.class).get());
        assertFalse(((Checkable) again.getChildAt(0).findViewById(R.id.cbEnable)).isChecked());
        assertTrue(((Checkable) again.getChildAt(last).findViewById(R.id.cbEnable)).isChecked());
    }

    @Test
    public void clearBrowsingDataEmptiesHistoryAndSearchHistory() {
        // One history row and one search are written first, so the clear has something to remove.
        BrowserDatabase.getInstance().insertHistory(new BrowserHistoryItem("https://a.example/", "A"));
        BrowserDatabase.getInstance().insertSearch(new SearchHistoryItem("cats"));
        ClearBrowsingDataActivity screen = openFrom(R.id.tvClearData, ClearBrowsingDataActivity.class).get();
        assertTrue(((CheckBox) screen.findViewById(R.id.cbHistory)).isChecked());
        // The clear finishes only once the main looper is idled; after that the toast, the finish
        // and RESULT_OK are all in place.
        screen.findViewById(R.id.btClear).performClick();
        idle();
        assertEquals(screen.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<List<BrowserHistoryItem>> history = new ArrayList<>();
        // Settings is resumed and so counts as an active owner; each delivery is appended, and the
        // latest list must be empty.
        BrowserDatabase.getInstance().getHistory().observe(settings, (Observer<List<BrowserHistoryItem>>) history::add);
        idle();
        assertTrue(history.get(history.size() - 1).isEmpty());
        assertTrue(BrowserDatabase.getInstance().getSearchHistory().isEmpty());
        returnFrom(screen);
    }

    @Test
    public void wallpaperChoiceIsStoredTickedAndShownOnTheHomeScreen() throws Exception {
        // The home screen is launched first and left open, so the test can watch its app bar
        // change while the wallpaper screen is used.
        Activity main = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View appBar = main.findViewById(R.id.appBarLayout);
        List<Integer> wallpapers = BrowserUtils.getWallpaperIds();
        // With no stored WALLPAPER_INDEX, the app bar shows wallpaper 4. The int cast is needed
        // because an Integer against an int would match both the long and the Object overloads of
        // assertEquals.
        assertEquals((int) wallpapers.get(4), shadowOf(appBar.getBackground()).getCreatedFromResId());

        WallpaperActivity screen = openFrom(R.id.tvWallpaper, WallpaperActivity.class).get();
        ViewGroup grid = list(screen);
        assertEquals(R.drawable.selection, drawableOf(grid.getChildAt(4).findViewById(R.id.ivCheck)));
        // The click goes to the card inside cell 1. After idling, index 1 is stored, cell 1 shows
        // selection, cell 4 shows unselect, and the open home screen's app bar shows wallpaper 1.
        grid.getChildAt(1).findViewById(R.id.cvCard).performClick();
        idle();
        assertEquals(1, Prefs.getInt("WALLPAPER_INDEX", 4));
        assertEquals(R.drawable.selection, drawableOf(grid.getChildAt(1).findViewById(R.id.ivCheck)));
        assertEquals(R.drawable.unselect, drawableOf(grid.getChildAt(4).findViewById(R.id.ivCheck)));
        assertEquals((int) wallpapers.get(1), shadowOf(appBar.getBackground()).getCreatedFromResId());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void changeIconEnablesTheChosenLauncherAliasAndDisablesTheCurrentOne() {
        ChangeIconActivity screen = openFrom(R.id.tvChangeIcon, ChangeIconActivity.class).get();
        ViewGroup icons = list(screen);
        // Row 0's tick is visible at the start; tapping row 1's icon moves the tick, but the
        // package manager changes only once Apply is confirmed.
        assertEquals(View.VISIBLE, icons.getChildAt(0).findViewById(R.id.ivTick).getVisibility());
        icons.getChildAt(1).findViewById(R.id.ivIcon).performClick();
        idle();
        assertEquals(View.GONE, icons.getChildAt(0).findViewById(R.id.ivTick).getVisibility());
        assertEquals(View.VISIBLE, icons.getChildAt(1).findViewById(R.id.ivTick).getVisibility());
        screen.findViewById(R.id.btApply).performClick();
        // Apply asks first through an alert dialog, and pressing its positive button performs the
        // change.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        PackageManager pm = screen.getPackageManager();
        // The chosen alias, IconDark, is now enabled and the current one, IconDefault, disabled,
        // as Robolectric's package manager records them.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName("com.norvolor", "com.norvolor.IconDark")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName("com.norvolor", "com.norvolor.IconDefault")));
        assertEquals(screen.getString(R.string.icon_changed_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateAppRowShowsTheRateDialog() {
        settings.binding.tvRateApp.performClick();
        idle();
        // Work left on the shared main looper by earlier tests may show its own dialog later.
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown.isShowing() && shown.findViewById(R.id.btRate) != null).findFirst().orElse(null);
        assertTrue(dialog != null && dialog.findViewById(R.id.btRate).isShown());
    }
}
