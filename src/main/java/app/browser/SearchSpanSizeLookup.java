/*
 * Sizes grid cells: items of adapter view type 1 take one of four columns, and every other item
 * takes a full row of four.
 */
package app.browser;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchSuggestionFragment fragment;

    @Override
    public final int getSpanSize(int position) {
        return this.fragment.adapter.getItemViewType(position) == 1 ? 1 : 4;
    }

    public SearchSpanSizeLookup(SearchSuggestionFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
