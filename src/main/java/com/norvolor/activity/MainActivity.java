/*
 * Only on a fresh start, onCreate puts either the first onboarding step or the tabs in
 * mainContainer, and the lock in lockContainer when it is on; after a recreate the fragment
 * manager restores them. Fragments are found later only by their tags, so getTabsHandle is null
 * while onboarding is shown, and onNewIntent and onBackPressed check for that. Answers come back
 * through the implemented interfaces: TabController for the tabs, AppLockListener for the lock,
 * FragmentCallback for the onboarding steps and ChromeClientListener for full-screen video. The
 * running-downloads subscription lives until onDestroy.
 */
package com.norvolor.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import com.norvolor.R;
import com.norvolor.databinding.ActivityMainBinding;

import app.blocker.BlockerConfig;
import app.blocker.BlockerInitializer;
import app.browser.SuggestionLookup;
import app.browser.TabsFragment;
import app.browser.WebHomeFragment;
import app.browser.dialogs.LockerAuthFragment;
import app.browser.dialogs.MakeDefaultBrowserFragment;
import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;
import app.browser.util.RxUtils;
import app.callbacks.ChromeClientListener;
import app.callbacks.FragmentCallback;
import app.callbacks.AppLockListener;
import app.callbacks.TabController;
import app.model.SearchAction;
import app.onboarding.OnboardingScreenFiveFragment;
import app.onboarding.OnboardingScreenFourFragment;
import app.onboarding.OnboardingScreenThreeFragment;
import app.onboarding.OnboardingScreenTwoFragment;
import app.tabs.TabListFragment;
import app.ui.CursorCloser;
import app.ui.DownloadClickListener;
import app.ui.DownloadObserver;
import app.ui.WebInfoCallback;
import base.BaseActivity;
import e.StartActivityForResult;
import events.EventDispatcher;
import events.SwitchViewpagerPositionEvent;
import state.VisibilityState;

/**
 * The browser's main screen. It hosts the tabs (TabsFragment), opens what the intent asks for (a
 * shared link's "url", the widget's "fromSearch", "fromNewTab" and "fromNewIncognito"), shows the
 * tab list on demand, opens Settings and rebuilds itself when Settings changed the look, and shows
 * the downloads button while downloads run. It also starts what nothing else starts: the block-list
 * loader and the trends sync. It covers the browser with the app lock when Settings turned it on,
 * and with a page's full-screen video while it plays. At the first start it shows the onboarding steps,
 * one after another, before the tabs.
 */
public class MainActivity extends BaseActivity implements TabController, ChromeClientListener, AppLockListener, FragmentCallback {
    public static final int CUSTOM_DRAWER_POS = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * Tags for finding fragments again; STEP marks whichever onboarding step is shown.
     */
    private static final String TABS = "tabs";
    private static final String TAB_LIST = "tabList";
    private static final String LOCK = "lock";
    private static final String STEP = "step";

    public ActivityMainBinding binding;
    public DownloadManager downloadManager;
    private androidx.activity.result.ActivityResultLauncher settingsLauncher;
    private io.reactivex.rxjava3.disposables.Disposable runningDownloadsSubscription;
    /** The page's full-screen view while it is shown. */
    private View customView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        downloadManager = getSystemService(DownloadManager.class);
        // A restored state already holds these fragments, and adding them again would stack
        // duplicates.
        if (savedInstanceState == null) {
            // The first start shows the onboarding steps in place of the tabs until they are done.
            boolean firstStart = !Prefs.getBoolean("ONBOARDING_DONE", false);
            // The first step is tagged STEP, so getTabsHandle finds nothing until onFragmentDone
            // gives the tabs the TABS tag.
            new BackStackRecord(getSupportFragmentManager()).g(R.id.mainContainer, firstStart ? new OnboardingScreenTwoFragment() : newTabsFragment(), firstStart ? STEP : TABS, 1).commitNow();
            BrowserUtils.scheduleDataSync(this);
            // The lock goes in its own container only when PASSCODE_UNLOCK is set; onUnlocked
            // removes it again.
            if (Prefs.getBoolean("PASSCODE_UNLOCK", false)) {
                new BackStackRecord(getSupportFragmentManager()).g(R.id.lockContainer, new LockerAuthFragment(), LOCK, 1).commitNow();
            }
        }
        // Runs on every onCreate, recreates included, and its result is kept in a static field of
        // BlockerConfig.
        BlockerConfig.activeHandler = (sa.ConsumerSingleObserver) RxUtils.subscribeSafely(BlockerInitializer.primary, null, null);
        // Registered in onCreate, since result launchers must be registered before the activity
        // starts. On RESULT_OK, recreate reruns onCreate, so the new language is applied.
        settingsLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
            if (((ActivityResult) result).getResultCode() == RESULT_OK) recreate();
        });

        binding.fabDownloads.setOnClickListener(new DownloadClickListener(this));
        // Emits whether any download is running, now and whenever the downloads change.
        runningDownloadsSubscription = new va.ObservableCreate<Boolean>(emitter -> {
            Cursor cursor = downloadManager.query(new DownloadManager.Query());
            DownloadObserver observer = new DownloadObserver(this, emitter);
            cursor.registerContentObserver(observer);
            ((va.ObservableCreate.CreateEmitter) emitter).setCancellable(new CursorCloser(cursor, observer, 1));
            // Registered before this first onChange call, which emits the initial value without
            // waiting for a download change.
            observer.onChange(false);
        }).e(la.AndroidSchedulers.mainThread()).g(new WebInfoCallback(this), SuggestionLookup.IGNORE_ERRORS);
    }

    /** A running browser opens a new tab for a link or a widget button. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // During the onboarding steps the tabs open this intent when the steps end.
        if (getTabsHandle() == null) return;
        // Turns the extras into the same action the tabs read at start; for example, a shared link
        // gives ADD_NEW_TAB with its url.
        Bundle args = tabArgs(intent);
        SearchAction action = (SearchAction) args.getSerializable("searchAction");
        // NONE means the intent asked for nothing, so a plain relaunch leaves the tabs as they
        // are.
        if (action != SearchAction.NONE) {
            ((TabsFragment) getTabsHandle()).openNewTab(action == SearchAction.ADD_NEW_INCOGNITO, args.getString("requestUrl"), null, action);
        }
    }

    /** The tabs, opening what the activity's intent asks for. */
    private TabsFragment newTabsFragment() {
        TabsFragment tabs = new TabsFragment();
        // Reading getIntent here means a fresh start and the end of onboarding both use the latest
        // intent, which onNewIntent keeps current through setIntent.
        tabs.setArguments(tabArgs(getIntent()));
        return tabs;
    }

    /** TabsFragment's arguments for the intent: the url to open and what the new tab does first. */
    private static Bundle tabArgs(Intent intent) {
        // The checks run in order and the first match wins. An intent with both "url" and
        // "fromSearch" gives ADD_NEW_TAB. With no matching extra the action is NONE, and
        // requestUrl is null when no "url" was sent.
        SearchAction action = intent.hasExtra("url") || intent.getBooleanExtra("fromNewTab", false) ? SearchAction.ADD_NEW_TAB
                : intent.getBooleanExtra("fromSearch", false) ? SearchAction.OPEN_SEARCH
                : intent.getBooleanExtra("fromNewIncognito", false) ? SearchAction.ADD_NEW_INCOGNITO : SearchAction.NONE;
        Bundle args = new Bundle();
        args.putString("requestUrl", intent.getStringExtra("url"));
        args.putSerializable("searchAction", action);
        return args;
    }

    @Override
    public TabController.Handle getTabsHandle() {
        // Null whenever no fragment carries the TABS tag, as during onboarding; the cast expects
        // only a TabsFragment to carry it.
        return (TabsFragment) getSupportFragmentManager().findFragmentByTag(TABS);
    }

    /** VISIBLE shows the tabs (closing the list); TOGGLE opens or closes the list, on the private page for incognito. */
    @Override
    public void updateTabList(VisibilityState command, boolean incognito, boolean animate) {
        Fragment tabList = getSupportFragmentManager().findFragmentByTag(TAB_LIST);
        // An open list is always removed first, so VISIBLE closes it and TOGGLE on an open list
        // closes it too; only TOGGLE with no list open shows a new one.
        boolean show = command == VisibilityState.TOGGLE && tabList == null;
        if (tabList != null) new BackStackRecord(getSupportFragmentManager()).remove(tabList).commitNow();
        if (show) {
            new BackStackRecord(getSupportFragmentManager()).g(R.id.tabListContainer, new TabListFragment(), TAB_LIST, 1).commitNow();
            // Posted after commitNow, once the new list is in place; 1 selects the private page
            // and 0 the normal one.
            EventDispatcher.getInstance().post(new SwitchViewpagerPositionEvent(incognito ? 1 : 0));
        }
        // Hidden whenever no list remains, for example after VISIBLE or a second TOGGLE.
        binding.tabListContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The home screen's settings button. */
    @Override
    public void openSettings() {
        settingsLauncher.launch(new Intent(this, SettingsActivity.class));
    }

    /** The lock was passed (fingerprint, right PIN, or no PIN to check): the browser shows. */
    @Override
    public void onUnlocked() {
        // The LOCK lookup goes straight into remove, so this expects the lock to be shown.
        new BackStackRecord(getSupportFragmentManager()).remove(getSupportFragmentManager().findFragmentByTag(LOCK)).commit();
    }

    /** The lock was given up (back, or the prompt's cancel): the browser closes. */
    @Override
    public void onLockDeclined() {
        finish();
    }

    /**
     * An onboarding step is done: the next one replaces it (two, three, four, five, then the
     * make-default-browser prompt); after the last, the browser shows and the steps are not shown again.
     */
    @Override
    public void onFragmentDone(Fragment step) {
        Fragment next = step instanceof OnboardingScreenTwoFragment ? new OnboardingScreenThreeFragment()
                : step instanceof OnboardingScreenThreeFragment ? new OnboardingScreenFourFragment()
                : step instanceof OnboardingScreenFourFragment ? new OnboardingScreenFiveFragment()
                : step instanceof OnboardingScreenFiveFragment ? new MakeDefaultBrowserFragment() : null;
        // Set only after the last step, so leaving during onboarding shows the steps from the
        // start next time.
        if (next == null) Prefs.putBoolean2("ONBOARDING_DONE", true);
        // After the make-default prompt, the tabs come in tagged TABS, which makes getTabsHandle
        // non-null and lets back presses and new intents reach them.
        new BackStackRecord(getSupportFragmentManager()).g(R.id.mainContainer, next != null ? next : newTabsFragment(), next != null ? STEP : TABS, 2).commit();
    }

    /** Full-screen video: the page's view covers the browser until the page hides it. */
    @Override
    public void onShowCustomView(View view) {
        // Kept so hideCustomView can remove it and onBackPressed can tell that full screen is on.
        customView = view;
        binding.getRoot().addView(view);
    }

    @Override
    public void hideCustomView() {
        binding.getRoot().removeView(customView);
        // Clearing the reference ends the full-screen case in onBackPressed.
        customView = null;
    }

    /**
     * Back goes to the lock while it is shown, else leaves a page's full screen, else closes the tab
     * list, else goes to the shown tab's top page, else to the tab (exit prompt).
     */
    @Override
    public void onBackPressed() {
        Fragment lock = getSupportFragmentManager().findFragmentByTag(LOCK);
        // The lock gets the first try; if it leaves the press unused, handling goes on below.
        if (lock != null && ((LockerAuthFragment) lock).onBackPressed()) return;
        if (customView != null) {
            hideCustomView();
            return;
        }
        // During onboarding there are no tabs, so back closes the screen.
        if (getTabsHandle() == null) {
            finish();
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag(TAB_LIST) != null) {
            updateTabList(VisibilityState.VISIBLE, false, true);
            return;
        }
        // Each child of the tabs' fragment manager is taken as a WebHomeFragment. The first one
        // not hidden gets the press: its top page tries first, and the tab handles it when there
        // is no page or the page declines.
        for (Object child : ((TabsFragment) getTabsHandle()).getChildFragmentManager().fragmentStore.h()) {
            WebHomeFragment tab = (WebHomeFragment) child;
            if (tab.isHidden()) continue;
            r4.ISupportFragment page = r4.SupportHelper.getTopFragment(tab.getChildFragmentManager(), 0);
            if (page == null || !page.onBackPressedSupport()) tab.onBackPressedSupport();
            return;
        }
        // Reached only when every tab is hidden or there is none.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing runs the CursorCloser cancellable set on the emitter in onCreate.
        RxUtils.disposeAll(runningDownloadsSubscription);
        super.onDestroy();
    }
}
