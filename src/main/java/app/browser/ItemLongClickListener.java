/*
 * Opens a delete confirmation dialog for one search history item when its view is long-pressed,
 * handing the dialog that item wrapped in a ColorItemBinder.
 */
package app.browser;

import android.content.Context;
import android.view.View;

import app.browser.data.SearchHistoryItem;
import app.browser.util.Dialogs;
import app.ui.ColorItemBinder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Context context;
    public final SearchHistoryItem item;

    public ItemLongClickListener(final Context context, final SearchHistoryItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final Context context = this.context;
        final SearchHistoryItem item = this.item;
        final int defaultIndex = HomeFragment.DEFAULT_INDEX;
        Dialogs.showDeleteConfirm(context, new ColorItemBinder(item, 2));
        // Returning true marks the long press as consumed, so the view does not also fire a
        // regular click when the finger lifts.
        return true;
    }
}
