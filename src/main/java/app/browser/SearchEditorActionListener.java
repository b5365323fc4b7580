/*
 * Handles the keyboard search action for a SearchSuggestionFragment's input: non-empty text runs a
 * web search, and empty text only hides the soft keyboard.
 */
package app.browser;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.browser.util.BrowserUtils;
import app.model.SearchType;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchSuggestionFragment fragment;

    public SearchEditorActionListener(final SearchSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        final SearchSuggestionFragment fragment = this.fragment;
        boolean success = false;
        final String text = BrowserUtils.getEditTextValue(fragment.binding.searchInput);
        // Only IME_ACTION_SEARCH is consumed, and it returns true even when the text was empty;
        // other actions return false and are not handled here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            success = true;
            if (!TextUtils.isEmpty(text)) {
                fragment.performSearch(text, SearchType.WEB);
            } else {
                fragment.hideSoftInput();
            }
        }
        return success;
    }
}
