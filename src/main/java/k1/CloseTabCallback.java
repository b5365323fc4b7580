/*
 * Reaches the tab list through the tab's manager and asks it to close the held tab.
 */
package k1;

import app.browser.TabsFragment;
import app.browser.WebHomeFragment;
import app.callbacks.ValueConsumer;

/**
 * The app's one-field holder (an app class that R8 placed in Room's package k1): it carries a
 * WebChromeHandler to the popup dialog's buttons, or a tab to the exit dialog's "close tab"
 * button, which closes that tab when it reports.
 */
public final class CloseTabCallback implements ValueConsumer {
    public final Object target;

    public CloseTabCallback(Object r) {
        this.target = r;
    }

    @Override
    public final void onValue(Object confirmed) {
        // target must be a WebHomeFragment and getTabsHandle must return a TabsFragment, otherwise
        // a ClassCastException is thrown.
        WebHomeFragment tab = (WebHomeFragment) target;
        ((TabsFragment) tab.tabManager.getTabsHandle()).closeTab(tab);
    }
}
