/*
 * Finds the objects a fragment reports to. The tab controller and the step callback are the
 * hosting activity itself, cast from the Context, so that activity must implement both interfaces.
 * Page navigation goes to the closest ancestor fragment that is a ServiceBridge instead.
 */
package app.host;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.browser.SwipeBackScreen;
import app.callbacks.FragmentCallback;
import app.callbacks.ServiceBridge;
import app.callbacks.TabController;

/**
 * Finds the host a fragment reports to: the activity for the tab list and for onboarding steps,
 * the nearest enclosing tab (or results pager) for page navigation.
 */
public final class HostLookup {

    /** The hosting activity is the TabController. */
    public static TabController getTabController(Context context) {
        // A Context that is not a TabController throws ClassCastException here.
        return (TabController) context;
    }

    /** The hosting activity is the FragmentCallback that takes the finished step. */
    public static FragmentCallback getFragmentCallback(Context context) {
        // The same cast rule applies: a Context that lacks FragmentCallback throws
        // ClassCastException.
        return (FragmentCallback) context;
    }

    /**
     * The nearest parent fragment that is a ServiceBridge: the tab (WebHomeFragment) or the results
     * pager (SearchTabsFragment) that forwards to it. Null when there is none.
     */
    public static ServiceBridge getServiceBridge(Fragment fragment) {
        // The search starts above the fragment, so a fragment that is itself a ServiceBridge never
        // finds itself.
        Fragment parent = fragment.getParentFragment();
        // The walk stops at the first match, so a results pager wins over the tab that holds it.
        while (parent != null && !(parent instanceof ServiceBridge)) {
            parent = parent.getParentFragment();
        }
        // The loop ends on a ServiceBridge or on null, and casting null gives null.
        return (ServiceBridge) parent;
    }

    /**
     * Called with a constant only and no fragment: what it set up is not known, so it does
     * nothing. FragmentHelper.enable and BridgeFactory.attach are the same kind of call.
     */
    public static void setupSwipeBack(SwipeBackScreen level) {
    }
}
