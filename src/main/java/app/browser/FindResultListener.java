package app.browser;

import android.webkit.WebView;

// Shows the position of the current match and the match count of a find in the WebView
public final class FindResultListener implements WebView.FindListener {
    public final WebViewFragment owner;

    public FindResultListener(WebViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        WebViewFragment webViewFragment = owner;
        // The ordinal is zero-based and shown one-based. Ordinal 2 of 5 shows "3 / 5", and no
        // matches shows "0 / 0". isDoneCounting is ignored, so counts update while searching.
        webViewFragment.findCountView.setText(new StringBuilder()
                .append(numberOfMatches == 0 ? 0 : activeMatchOrdinal + 1)
                .append(" / ")
                .append(numberOfMatches));
    }
}
