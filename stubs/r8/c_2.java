/** Stand-in for Guava Charsets (obfuscated name): a = UTF-8, as encoding.Charsets.DEFAULT. */
package r8;

import java.nio.charset.Charset;

public final class c_2 {
    public static final Charset a = encoding.Charsets.DEFAULT;
}
