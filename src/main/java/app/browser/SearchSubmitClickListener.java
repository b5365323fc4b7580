/*
 * Submits a SearchSuggestionFragment's search input on click, with the same empty-text rule as the
 * keyboard search action in SearchEditorActionListener, though a click has no result to report.
 */
package app.browser;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.browser.util.BrowserUtils;
import app.model.SearchType;

public final class SearchSubmitClickListener implements View.OnClickListener {

    public final SearchSuggestionFragment fragment;

    public SearchSubmitClickListener(final SearchSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Non-empty input is submitted as a web search. Empty input submits nothing and calls hideSoftInput
     * instead.
     */
    @Override
    public final void onClick(final View view) {
        final SearchSuggestionFragment fragment = this.fragment;
        // The fragment's binding must already be set when the click arrives, since the input is
        // read from it.
        final String searchQuery = BrowserUtils.getEditTextValue(fragment.binding.searchInput);
        if (!TextUtils.isEmpty(searchQuery)) {
            fragment.performSearch(searchQuery, SearchType.WEB);
        } else {
            fragment.hideSoftInput();
        }
    }
}
