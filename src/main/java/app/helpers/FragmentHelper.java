package app.helpers;

import app.browser.Screen;

/**
 * Holds the call SearchTabsFragment makes when its view is made (see HostLookup.setupSwipeBack).
 */
public final class FragmentHelper {

    /** Called with a constant only: what it set up is not known, so it does nothing. */
    public static void enable(Screen screen) {
    }
}
