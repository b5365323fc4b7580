/** Stand-in for Kotlin's io helpers (TextStreamsKt.readText, closeFinally). */
package ioutils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.Charset;

public final class IoUtils {
    /** The whole body at url, decoded with charset. */
    public static String readText(URL url, Charset charset) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = url.openStream()) {
            copy(in, body);
        }
        return new String(body.toByteArray(), charset);
    }

    public static void close(Closeable closeable) throws IOException {
        // Unlike Kotlin's closeFinally, a null closeable throws here and a failing close is never
        // added as a suppressed exception.
        closeable.close();
    }

    /** Copies the rest of in to out (InputStream.transferTo needs API 33; the app runs from API 23). */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int count; (count = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, count);
        }
    }
}
