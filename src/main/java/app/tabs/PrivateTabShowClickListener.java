/*
 * Click handler that holds a private-tab screen and one tab entry; on a click it gets the tabs
 * handle from the screen's tab store and shows that entry with the flag set to true.
 */
package app.tabs;

import android.view.View;

import app.browser.TabsFragment;
import app.browser.WebHomeFragment;

/**
 * Clicking shows the bound tab with flag true.
 */
public final class PrivateTabShowClickListener implements View.OnClickListener {
    public final PrivateTabFragment fragment;
    public final WebHomeFragment item;

    public PrivateTabShowClickListener(PrivateTabFragment privateTabFragment, WebHomeFragment webHomeFragment) {
        this.fragment = privateTabFragment;
        this.item = webHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // The handle is read on every click and must be a TabsFragment, or the cast throws.
        PrivateTabFragment privateTabFragment = this.fragment;
        WebHomeFragment webHomeFragment = this.item;
        ((TabsFragment) privateTabFragment.tabStore.getTabsHandle()).showTab(true, webHomeFragment);
    }
}
