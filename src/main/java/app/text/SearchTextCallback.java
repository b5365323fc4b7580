/*
 * Passes each new search-box text to the fragment's query subject, so the suggestion stream sees
 * every edit in order.
 */
package app.text;

import app.browser.SearchSuggestionFragment;
import app.callbacks.ValueConsumer;

/**
 * Feeds each edit of the search box into the screen's query stream, which fetches suggestions.
 */
public final class SearchTextCallback implements ValueConsumer {
    public final SearchSuggestionFragment fragment;

    public SearchTextCallback(SearchSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(Object text) {
        // The value is cast to String, so anything else throws ClassCastException.
        fragment.querySubject.onNext((String) text);
    }
}
