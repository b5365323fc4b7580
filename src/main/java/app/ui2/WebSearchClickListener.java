/*
 * Runs a web search on the adapter's host for the query captured when the row was bound; it is
 * attached to both a suggestion row and its icon.
 */
package app.ui2;

import android.view.View;

import app.model.SearchType;

public final class WebSearchClickListener implements View.OnClickListener {
    public final SearchResultsAdapter adapter;
    public final String query;

    public WebSearchClickListener(SearchResultsAdapter adapter, String query) {
        this.adapter = adapter;
        this.query = query;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.host.performSearch(query, SearchType.WEB);
    }
}
