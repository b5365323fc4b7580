/*
 * Click handler that holds a private-tab screen and one tab entry; on a click it gets the tabs
 * handle from the screen's tab store and closes that entry there.
 */
package app.tabs;

import android.view.View;

import app.browser.TabsFragment;
import app.browser.WebHomeFragment;

/**
 * Clicking closes the bound tab through the tab host.
 */
public final class PrivateTabCloseClickListener implements View.OnClickListener {
    public final PrivateTabFragment fragment;
    public final WebHomeFragment item;

    public PrivateTabCloseClickListener(PrivateTabFragment privateTabFragment, WebHomeFragment webHomeFragment) {
        this.fragment = privateTabFragment;
        this.item = webHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // The handle is fetched on every click, not when the listener is built, and is cast to
        // TabsFragment, so any other handle type throws.
        PrivateTabFragment privateTabFragment = this.fragment;
        WebHomeFragment webHomeFragment = this.item;
        ((TabsFragment) privateTabFragment.tabStore.getTabsHandle()).closeTab(webHomeFragment);
    }
}
