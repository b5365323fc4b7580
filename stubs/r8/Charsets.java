/** Stand-in for Guava Charsets: UTF_8, as encoding.Charsets.DEFAULT. */
package r8;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = encoding.Charsets.DEFAULT;
}
