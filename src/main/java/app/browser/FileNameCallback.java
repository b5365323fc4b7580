/*
 * Receives a file name from a callback and starts the download of the stored url through the
 * owning WebViewFragment.
 */
package app.browser;

import app.browser.util.BrowserUtils;
import app.callbacks.ValueConsumer;
import text.Strings;

import java.util.Objects;

// Receives a file name and starts the download with it
public final class FileNameCallback implements ValueConsumer {
    public final WebViewFragment owner;
    public final String url;

    public FileNameCallback(WebViewFragment owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onValue(Object arg) {
        WebViewFragment webViewFragment = owner;
        String url = this.url;
        String extractedFileName = (String) arg;
        int DEFAULT_FLAGS = WebViewFragment.DEFAULT_FLAGS;

        Objects.requireNonNull(webViewFragment);
        // When Strings.isBlank reports the name as blank, a generated name ending in .bin is used
        // instead.
        String defaultFileName = Strings.isBlank(extractedFileName) ? BrowserUtils.generateFileName(".bin") : extractedFileName;
        webViewFragment.downloadFile(url, defaultFileName);
    }

}
