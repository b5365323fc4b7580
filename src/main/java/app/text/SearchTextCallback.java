package app.text;

import app.browser.SearchSuggestionFragment;
import app.callbacks.ValueCallback2;

/**
 * Feeds each edit of the search box into the screen's query stream, which fetches suggestions.
 */
public final class SearchTextCallback implements ValueCallback2 {
    public final SearchSuggestionFragment fragment;

    public SearchTextCallback(SearchSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(Object text) {
        fragment.querySubject.onNext((String) text);
    }
}
