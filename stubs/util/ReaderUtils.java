/** Stand-in for Guava's CharStreams.toString: the rest of a Reader as one string. */
package util;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

public final class ReaderUtils {
    private ReaderUtils() {
    }

    /** Reads to the end; a read failure is thrown unchecked, as callers declare no IOException. */
    public static String readFully(Reader reader) {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[2048];
        try {
            for (int n; (n = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return text.toString();
    }
}
