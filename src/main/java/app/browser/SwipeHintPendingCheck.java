/*
 * Callable that reads the boolean preference INTRO_INDEX2 through Prefs, with true as the default,
 * and returns it boxed; it is the second-key counterpart of SearchHintPendingCheck.
 */
package app.browser;

import app.browser.util.Prefs;

import java.util.concurrent.Callable;

/**
 * Stateless, so one shared instance is enough.
 */
public final class SwipeHintPendingCheck implements Callable {
    public static final SwipeHintPendingCheck INSTANCE;

    static {
        // Built once, when the class loads.
        INSTANCE = new SwipeHintPendingCheck();
    }

    @Override
    public final Object call() {
        final int defaultIndex = SearchTabsFragment.DEFAULT_INDEX;
        // Returns true when the preference was never stored.
        return Prefs.getBoolean("INTRO_INDEX2", true);
    }
}
