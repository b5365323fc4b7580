/*
 * One callback object serves two unrelated paths, and the meaning of first and second depends on
 * which interface method fires. As an Observer it receives a list of collection groups for a
 * fragment and its adapter. As a ValueConsumer it receives the answer of a delete confirmation for
 * one search-history row. Callers must pass objects of the types that the firing path casts to, or
 * a ClassCastException follows.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.browser.data.CollectionGroup;
import app.browser.data.SearchHistoryItem;
import app.callbacks.ValueConsumer;
import app.collection.CollectionGroupFragment;
import collections.CollectionUtils;

import com.norvolor.database.BrowserDatabase;

import java.util.ArrayList;
import java.util.List;

public final class DeleteConfirmCallback implements ValueConsumer, Observer {

    public final Object first;
    public final Object second;

    public DeleteConfirmCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }


    /**
     * Expects first to be a CollectionGroupFragment, second its LayoutAdapter, and o the new group
     * list; the empty view shows only when that list has no groups.
     */
    @Override
    public final void onChanged(Object o) {
        CollectionGroupFragment arg = (CollectionGroupFragment) first;
        LayoutAdapter<CollectionGroup> argL = (LayoutAdapter<CollectionGroup>) second;
        List<CollectionGroup> lst = (List<CollectionGroup>) o;
        arg.binding.emptyView.setVisibility((lst.isEmpty() ? View.VISIBLE : View.GONE));
        argL.submitList(lst);
    }

    @Override
    public final void onValue(Object value) {
        SearchResultsAdapter.EditableSuggestionViewHolder arg = (SearchResultsAdapter.EditableSuggestionViewHolder) first;
        SearchHistoryItem arg1 = (SearchHistoryItem) second;
        Boolean isConfirm = (Boolean) value;

        if (isConfirm) {
            BrowserDatabase.searchHistory().delete(arg1);
            // The differ's current list is copied, because ListAdapter ignores a submitList call
            // with the same list instance; the new list triggers the diff that removes the row.
            ArrayList tmp
                    = CollectionUtils.toArrayList(arg.adapter.differ.readOnlyList);
            tmp.remove(arg1);
            arg.adapter.submitList(tmp);
        }
    }
}
