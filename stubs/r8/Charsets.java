/** Stand-in for Guava Charsets: a = UTF-8, as encoding.Charsets.DEFAULT. */
package r8;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset a = encoding.Charsets.DEFAULT;
}
