/*
 * Maps a tapped link to a pair of the link and its host, for the next step of the stream.
 */
package app.query;

import app.browser.SearchTabsFragment;
import app.browser.util.BrowserUtils;

/**
 * First step for a link tapped inside a result page: pairs the link with its host, which
 * ResultMapper kind 2 then looks up among the result pages.
 */
public final class QueryFunction implements pa.Function {
    public final SearchTabsFragment fragment;

    public QueryFunction(SearchTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object url) {
        // The input is cast to String, so any other type throws ClassCastException; the fragment
        // field is not read here.
        return new d5.Pair<>(url, BrowserUtils.getUrlHost((String) url));
    }
}
