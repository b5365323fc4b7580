/*
 * Runnable that takes one height value and, when run, sets the search fragment's keyboardShown
 * flag and swaps its bottom tools bar with its floating action button: either the bar shows and
 * the button hides, or the reverse.
 */
package app.browser;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SearchToolsBinding;
import app.browser.util.BrowserUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class KeyboardVisibilityRunnable implements Runnable {

    /**
     * The value is given as scrollY and is compared with 100 in run.
     */
    public final int keyboardHeight;
    public final SearchSuggestionFragment fragment;

    public KeyboardVisibilityRunnable(final SearchSuggestionFragment fragment, final int scrollY) {
        this.fragment = fragment;
        this.keyboardHeight = scrollY;
    }

    @Override
    public final void run() {
        SearchSuggestionFragment fragment = this.fragment;
        int keyboardHeight = this.keyboardHeight;
        // Above 100 with text present (for example, scrollY 101 and input "a"), the tools bar and
        // fab are shown; otherwise they are hidden. keyboardShown follows the scroll alone.
        final boolean isShowing = keyboardHeight > 100;
        // The && skips reading the text when the height is 100 or less.
        final boolean shouldShow = isShowing && BrowserUtils.getEditTextValue(fragment.binding.searchInput).length() > 0;
        fragment.keyboardShown = isShowing;
        ((SearchToolsBinding) fragment.binding.toolsBar).root.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        final FloatingActionButton fab = fragment.binding.searchFab;
        if (shouldShow) {
            fab.hide();
        } else {
            fab.show();
        }
    }
}
