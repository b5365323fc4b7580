/*
 * Click handler that opens SearchTabsFragment for the held history item's query, with
 * SearchType.WEB, through the owner's navigator.
 */
package app.browser;

import android.view.View;

import app.browser.data.SearchHistoryItem;
import app.model.SearchType;

/**
 * Opens a history item's query in the web search tabs.
 */
public final class RecentSearchClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final SearchHistoryItem item;

    public RecentSearchClickListener(final HomeFragment owner, final SearchHistoryItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        final HomeFragment owner = this.owner;
        // The item is fixed when the row is bound, so the click searches the query shown at that
        // time.
        final SearchHistoryItem item = this.item;
        // keepHistory false clears the forward history.
        owner.navigator.navigateTo(SearchTabsFragment.newInstance(item.query, SearchType.WEB, false), false, null);
    }
}
