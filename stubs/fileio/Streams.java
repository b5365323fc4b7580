/** Stand-in for a closeQuietly helper (Guava Closeables / commons-io IOUtils). */
package fileio;

import java.io.Closeable;
import java.io.IOException;

public final class Streams {
    /** Closes the stream if there is one; a failure to close is ignored, as the caller has its result already. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing to do: the data was written or the write already failed.
            }
        }
    }
}
