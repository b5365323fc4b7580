/*
 * Asks for confirmation before deleting a saved search query; the answer goes to a
 * DeleteConfirmCallback built with this row's holder and item.
 */
package app.ui2;

import android.view.View;

import app.browser.data.SearchHistoryItem;
import app.browser.util.Dialogs;

public final class SuggestionLongClickListener implements View.OnLongClickListener {
    public final SearchResultsAdapter.EditableSuggestionViewHolder holder;
    public final SearchHistoryItem item;

    public SuggestionLongClickListener(SearchResultsAdapter.EditableSuggestionViewHolder holder,
                                       SearchHistoryItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        Dialogs.showDeleteConfirm(holder.adapter.context, new DeleteConfirmCallback(holder, item));
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
