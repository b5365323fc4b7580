/*
 * Opens a browser-history entry by navigating the host fragment to a new WebViewFragment for its
 * URL and title.
 */
package app.ui2;

import android.view.View;

import app.browser.WebViewFragment;
import app.browser.data.BrowserHistoryItem;

public final class HistoryOpenClickListener implements View.OnClickListener {
    public final SearchResultsAdapter.HistoryViewHolder holder;
    public final BrowserHistoryItem item;

    public HistoryOpenClickListener(SearchResultsAdapter.HistoryViewHolder holder,
                                    BrowserHistoryItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The fragment is built from the item's stored url and title at click time.
        WebViewFragment fragment = WebViewFragment.newInstance(item.url, item.title, true, false);
        holder.adapter.host.serviceBridge.navigateTo(fragment, false, null);
    }
}
