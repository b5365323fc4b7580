/*
 * Links one trending entry to its fragment so that a tap starts a search for that entry's query
 * text through the fragment's navigator.
 */
package app.browser;

import android.view.View;

import app.browser.data.TrendingSearchItem;
import app.model.SearchAction;

/**
 * Runs a trending query when its item is tapped.
 */
public final class TrendingSearchClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final TrendingSearchItem item;

    /**
     * Neither argument is checked for null, so a null owner fails only on the first tap.
     */
    public TrendingSearchClickListener(final HomeFragment owner, final TrendingSearchItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        final HomeFragment owner = this.owner;
        final TrendingSearchItem item = this.item;
        // A delay of 0 starts the search at once.
        owner.navigator.openSearch(0, item.query, SearchAction.NONE);
    }
}
