/*
 * Runs as an IoSupplier. Its load opens a connection to the URL held in target and returns the
 * reported content length, formatted as text.
 */
package tasks;

import app.browser.util.BrowserUtils;
import app.browser.util.IoSupplier;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's merged lambda run in the background for the download dialog (kind 3, the only one
 * used): asks the server for the file at the URL and gives its size as text, e.g. "1.5MB".
 */
public final class UrlTask implements IoSupplier {
    public final Object target;
    public final int kind;

    public UrlTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object load() throws IOException {
        // target must be a URL String; any other type fails this cast with ClassCastException.
        HttpURLConnection connection = (HttpURLConnection) new URL((String) target).openConnection();
        try {
            // getContentLengthLong gives -1 when the server reports no length, and that value is
            // passed to formatFileSize unchanged.
            return BrowserUtils.formatFileSize(connection.getContentLengthLong());
        } finally {
            // disconnect sits in finally, so the connection is released even when reading the
            // length throws.
            connection.disconnect();
        }
    }
}
