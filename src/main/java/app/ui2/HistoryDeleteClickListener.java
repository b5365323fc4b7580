/*
 * Deletes one browser-history entry and drops its row from the list that the adapter shows.
 */
package app.ui2;

import android.view.View;

import app.browser.data.BrowserHistoryItem;

public final class HistoryDeleteClickListener implements View.OnClickListener {
    public final SearchResultsAdapter.HistoryViewHolder holder;
    public final BrowserHistoryItem item;

    public HistoryDeleteClickListener(SearchResultsAdapter.HistoryViewHolder holder,
                                      BrowserHistoryItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        item.delete();
        // -1 means the holder no longer has an adapter position, for example because the row was
        // already removed; in that case only the stored entry is deleted.
        int position = holder.getAdapterPosition();
        if (position != -1) {
            holder.adapter.differ.readOnlyList.remove(position);
            holder.adapter.a.notifyItemRangeRemoved(position, 1);
        }
    }
}
