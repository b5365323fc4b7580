/*
 * Click handler that dismisses the keyboard and then closes the search suggestion fragment it was
 * built with, working only through that fragment.
 */
package app.browser;

import android.view.View;

public final class CloseSuggestionsClickListener implements View.OnClickListener {

    public final SearchSuggestionFragment fragment;

    public CloseSuggestionsClickListener(final SearchSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Calls hideSoftInput on the search fragment, then removes that fragment through its service bridge.
     */
    @Override
    public final void onClick(final View view) {
        final SearchSuggestionFragment fragment = this.fragment;
        fragment.hideSoftInput();
        fragment.serviceBridge.closePage(fragment);
    }
}
