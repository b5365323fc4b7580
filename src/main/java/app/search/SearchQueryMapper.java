/*
 * Ignores the loading state it is given and returns a new Single on each call, which maps the
 * stored type through MultiCallbackHandler with the stored query.
 */
package app.search;

import app.model.SearchType;
import app.ui.MultiCallbackHandler;

import io.reactivex.rxjava3.core.Single;

/**
 * The app's merged lambda for a non-web search (kind 0, the only one used): each loading state of
 * the results screen gives a single of the enabled engines' pages for the type and query, built by
 * MultiCallbackHandler kind 6.
 */
public final class SearchQueryMapper implements pa.Function {
    public final SearchType type;
    public final String query;
    public final int kind;

    public SearchQueryMapper(SearchType type, String query, int kind) {
        this.type = type;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object loadingState) {
        // The type is captured now, and the handler's map step runs only when the Single is
        // subscribed.
        return Single.just(type).map(new MultiCallbackHandler(query, 6));
    }
}
