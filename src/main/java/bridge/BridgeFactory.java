package bridge;

import app.browser.BridgeEntries;

/**
 * Holds the call WebViewFragment makes when its view is made (see HostLookup.setupSwipeBack).
 */
public final class BridgeFactory {

    /** Called with a constant only: what it set up is not known, so it does nothing. */
    public static void attach(BridgeEntries entries) {
    }
}
