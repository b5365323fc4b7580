/*
 * Handles one click in one of two ways chosen by kind: closing a local tab through the tab
 * controller, or opening a site in a new web view page. fragment and item are cast to the types
 * that the chosen kind expects.
 */
package app.tabs;

import android.view.View;

import base.BaseFragment;
import app.browser.HomeFragment;
import app.browser.TabsFragment;
import app.browser.WebHomeFragment;
import app.browser.WebViewFragment;
import app.model.SearchEngine;

public final class ClickActionListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final Object item;
    public final int kind;

    public ClickActionListener(BaseFragment fragment, Object obj, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 closes a local tab, any other kind opens a site
        switch (this.kind) {
            case 0:
                LocalTabFragment localTabFragment = (LocalTabFragment) this.fragment;
                WebHomeFragment webHomeFragment = (WebHomeFragment) this.item;
                ((TabsFragment) localTabFragment.tabStore.getTabsHandle()).closeTab(webHomeFragment);
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                SearchEngine site = (SearchEngine) this.item;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                // The keyboard is hidden before the new page fragment is pushed.
                homeFragment.hideSoftInput();
                homeFragment.navigator.navigateTo(WebViewFragment.newInstance("https://".concat(site.domain()), site.name, true, false), false, null);
                return;
        }

    }
}
