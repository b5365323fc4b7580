/*
 * Puts a saved search query into the host's search input, replacing what was typed, without
 * starting a search.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.browser.data.SearchHistoryItem;

public final class SuggestionFillClickListener implements View.OnClickListener {
    public final SearchResultsAdapter.EditableSuggestionViewHolder holder;
    public final SearchHistoryItem item;

    public SuggestionFillClickListener(SearchResultsAdapter.EditableSuggestionViewHolder holder,
                                       SearchHistoryItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Clearing and then appending leaves the cursor after the query, so the user can keep
        // editing.
        holder.adapter.host.binding.searchInput.setText("");
        holder.adapter.host.binding.searchInput.append(item.query);
    }
}
