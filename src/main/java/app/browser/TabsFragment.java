/*
 * Hosts the browser's web tab fragments in one container, and keeps private and normal
 * WebHomeFragments in two insertion-ordered sets chosen by getTabs. onAttach reads the requested
 * url and search action from the arguments and removes them. onViewCreated then posts
 * RestoreTabsRunnable, which uses them, and builds a timer completable that is subscribed on IO
 * and observed on the main thread. That timer feeds a process-lifecycle observer, which is
 * registered only when the PRIVATE_TAB_CLOSE_MODE preference is on. openNewTab, closeTab,
 * clearTabs and showTab change which child fragments exist or are shown, and new tabs are stored
 * through the tab store.
 */
package app.browser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.callbacks.ServiceBridge;
import app.callbacks.TabController;
import app.collection.CollectionItemBinder;
import common.OptionalValue;
import completable.ObserveOnCompletable;
import completable.SubscribeOnCompletable;
import completable.TimerCompletable;
import events.EventDispatcher;
import app.host.HostLookup;
import navigation.NavigationFragment;
import navigation.Navigator;
import navigation.ShowTabTransition;
import navigation.TransitionRunner;
import ma.Scheduler;
import app.model.SearchAction;
import state.VisibilityState;
import app.tab.BrowserTab;
import app.tabs.CallbackTask;
import app.ui.ColorItemBinder;
import app.browser.util.TabsChangedEvent;
import app.browser.util.Prefs;

import com.norvolor.R;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.other.LeakHelper;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class TabsFragment extends NavigationFragment implements TabController.Handle {
    public final LinkedHashSet<WebHomeFragment> privateTabs = new LinkedHashSet<>();
    public final LinkedHashSet<WebHomeFragment> normalTabs = new LinkedHashSet<>();
    /**
     * Both are set in onAttach and read by RestoreTabsRunnable; searchAction stays null when no
     * action was passed.
     */
    public String requestUrl;
    public SearchAction searchAction;
    /**
     * Looked up in onAttach; the methods that update the tab list need it, so they must run after
     * attach.
     */
    public TabController tabsController;
    public static final int NO_INDEX = 0;

    @Override
    public final boolean isTabContainer() {
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Restoring is posted to the view's message queue, so it runs after onViewCreated returns
        // and the view is attached.
        view.post(new RestoreTabsRunnable(this, savedInstanceState));
        TimeUnit unit = TimeUnit.MINUTES;
        Scheduler scheduler = cb.Schedulers.COMPUTATION;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        TimerCompletable timer = new TimerCompletable(scheduler);
        Scheduler obs = cb.Schedulers.IO;
        Objects.requireNonNull(obs, "scheduler is null");
        SubscribeOnCompletable subscribed = new SubscribeOnCompletable(timer, obs);
        Scheduler scheduler1 = la.AndroidSchedulers.mainThread();
        ObserveOnCompletable observed = new ObserveOnCompletable(subscribed, scheduler1);
        CallbackTask callbackTask = new CallbackTask(this, 2);
        // Shared by the observer and DisposeObserverRunnable, which disposes whatever Disposable
        // it holds when run.
        AtomicReference subscription = new AtomicReference<>();
        PrivateTabAutoCloseObserver observer = new PrivateTabAutoCloseObserver(this, subscription, observed, callbackTask);
        DisposeObserverRunnable disposeObserverRunnable = new DisposeObserverRunnable(subscription, observer);
        RegisterObserverRunnable registerObserverRunnable = new RegisterObserverRunnable(observer);
        // The observer is registered here only if the preference is already on, with false as the
        // default when unset. closeListener, which holds both runnables, handles later changes.
        if (Prefs.getBoolean("PRIVATE_TAB_CLOSE_MODE", false)) {
            registerObserverRunnable.run();
        }

        LeakHelper.bind(this, new ColorItemBinder(disposeObserverRunnable, 3));
        PrivateTabCloseListener closeListener = new PrivateTabCloseListener(registerObserverRunnable, disposeObserverRunnable);
        Prefs.prefs.registerOnSharedPreferenceChangeListener(closeListener);
        LeakHelper.bind(this, new CollectionItemBinder(closeListener));
    }

    /**
     * Removes every tab of one kind. The fragments leave the manager, the set is emptied and the
     * stored tabs of that kind are deleted. Clearing normal tabs then opens a blank normal tab,
     * while clearing private tabs only posts TabsChangedEvent.
     */
    public final void clearTabs(boolean incognito) {
        FragmentManager fm = getChildFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fm);
        AbstractCollection tabs = this.getTabs(incognito);
        for (WebHomeFragment tab : (AbstractCollection<WebHomeFragment>) tabs) {
            transaction.remove(tab);
        }

        // The set is cleared after the loop, because clearing a LinkedHashSet while iterating it
        // would throw ConcurrentModificationException.
        tabs.clear();
        transaction.commit();
        BrowserTab.deleteAll(incognito);
        if (!incognito) {
            this.openNewTab(false, null, null, SearchAction.NONE);
        } else {
            EventDispatcher.getInstance().post(new TabsChangedEvent(false));
        }
    }

    public final void closeTab(WebHomeFragment webHomeFragment) {
        FragmentManager fm = getChildFragmentManager();
        // isClosing is set before the synchronous commitNow, so it is already true while the
        // fragment is being removed.
        webHomeFragment.isClosing = true;
        BackStackRecord transaction = new BackStackRecord(fm);
        transaction.remove(webHomeFragment);
        transaction.commitNow();
    }

    /**
     * Adds a new stored tab fragment. In BACKGROUND_MODE it is added hidden and the visible tab
     * stays shown; any other action hides every child and shows the new tab.
     */
    public final void openNewTab(boolean incognito, String url, String title, SearchAction action) {
        VisibilityState visibleState = VisibilityState.VISIBLE;
        SearchAction backgroundMode = SearchAction.BACKGROUND_MODE;
        FragmentManager fm = getChildFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fm);
        List fragments = getChildFragmentManager().getFragments();
        Fragment currentFragment = null;
        for (Fragment child : (List<Fragment>) fragments) {
            // The last child for which isVisible() holds becomes currentFragment, and it stays null if
            // none does.
            if (child.isVisible()) {
                currentFragment = child;
            }
        }

        // In background mode the visible tab stays shown
        for (Fragment child : (List<Fragment>) fragments) {
            // For example, with tab A shown, tab B hidden and BACKGROUND_MODE, only B is hidden
            // again; with any other action both are hidden.
            if (action == backgroundMode && child == currentFragment) {
                continue;
            }
            transaction.hide(child);
        }

        BrowserTab tab = new BrowserTab(url, title, incognito, null);
        // The id returned by the store is set on the tab before the fragment is built from it.
        int id = BrowserDatabase.tabStore().insert(tab);
        tab.id = id;
        WebHomeFragment fragment = WebHomeFragment.newInstance(tab, incognito, url, title, action);
        tabsController.updateTabList(visibleState, incognito, false);
        transaction.g(R.id.webContainer, fragment, null, 1);
        if (action == backgroundMode) {
            transaction.hide(fragment);
        }

        transaction.commit();
        // The pulse happens only when the kept tab implements ServiceBridge; a null
        // currentFragment fails instanceof.
        if (action == backgroundMode && currentFragment instanceof ServiceBridge) {
            ((ServiceBridge) currentFragment).pulseTabsButton();
        }
    }

    public final void showTab(boolean incognito, WebHomeFragment webHomeFragment) {
        Navigator navigator = this.navigator;
        TransitionRunner transitions = navigator.transitions;
        FragmentManager fm = navigator.fragmentManager();
        Objects.requireNonNull(transitions);
        // The transition runs on the navigator's fragment manager, not on this fragment's child
        // manager.
        transitions.run(fm, new ShowTabTransition(transitions, fm, webHomeFragment));
        this.tabsController.updateTabList(VisibilityState.VISIBLE, incognito, true);
    }

    @Override
    public final void onAttach(Context context) {
        tabsController = HostLookup.getTabController(context);
        // With null arguments an empty Bundle is used, so both reads below yield null.
        Bundle freezedArgs = OptionalValue.ofNullable(mArguments).orElse(new Bundle());
        this.searchAction = (SearchAction) freezedArgs.getSerializable("searchAction");
        if (this.searchAction != null) {
            // The keys are removed once read, so later reads of these arguments find neither of
            // them.
            freezedArgs.remove("searchAction");
        }

        this.requestUrl = freezedArgs.getString("requestUrl");
        freezedArgs.remove("requestUrl");
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rv = inflater.inflate(R.layout.fragment_web_container, container, false);
        Objects.requireNonNull(rv, "rootView");
        // The layout root must be a FragmentContainerView, or this cast throws ClassCastException.
        return (FragmentContainerView) rv;
    }

    public final LinkedHashSet<WebHomeFragment> getTabs(boolean incognito) {
        // Returns the live set, not a copy, so callers that add to it or clear it change this
        // fragment's state.
        return incognito ? this.privateTabs : this.normalTabs;
    }
}
