/*
 * Routes a click to one of two actions, chosen by kind. The action decides what first and second
 * must be. SRA_FILL copies a query suggestion into the search box, and any other kind opens a
 * collection group's menu.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.browser.data.CollectionGroup;
import app.collection.CollectionGroupFragment;

public final class DispatchClickListener implements View.OnClickListener {

    static final int SRA_FILL = 0;

    public final int kind;

    public final Object first;
    public final Object second;

    public DispatchClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // Only SRA_FILL is defined, so any other value of kind falls through to default.
        switch (kind) {
            case SRA_FILL:
                SearchResultsAdapter.QuerySuggestionViewHolder arg2 = (SearchResultsAdapter.QuerySuggestionViewHolder) first;
                String arg3 = (String) second;

                // Clearing and then appending, rather than setting the text directly, leaves the
                // cursor after the inserted suggestion.
                arg2.adapter.host.binding.searchInput.setText("");
                arg2.adapter.host.binding.searchInput.append(arg3);

                return;
            default:
                // Here first must be a CollectionGroupFragment and second a CollectionGroup; the
                // clicked view is passed along with the group.
                CollectionGroupFragment arg = (CollectionGroupFragment) first;
                CollectionGroup arg1 = (CollectionGroup) second;

                arg.showCollectionMenu(arg1, v);

                return;
        }
    }
}
