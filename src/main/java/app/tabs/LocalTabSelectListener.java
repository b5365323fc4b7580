/*
 * Holds a fragment and a tab captured when the cell is bound; on a click it asks the TabsFragment
 * behind the fragment's tab controller to show that tab, passing false as the first argument of
 * showTab. tabStore must already be set, which onAttach does.
 */
package app.tabs;

import android.view.View;

import app.browser.TabsFragment;
import app.browser.WebHomeFragment;

public final class LocalTabSelectListener implements View.OnClickListener {
    public final LocalTabFragment fragment;
    public final WebHomeFragment item;

    public LocalTabSelectListener(LocalTabFragment localTabFragment, WebHomeFragment webHomeFragment) {
        this.fragment = localTabFragment;
        this.item = webHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        LocalTabFragment localTabFragment = this.fragment;
        WebHomeFragment webHomeFragment = this.item;
        ((TabsFragment) localTabFragment.tabStore.getTabsHandle()).showTab(false, webHomeFragment);
    }
}
