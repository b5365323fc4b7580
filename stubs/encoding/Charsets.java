/** Stand-in for Kotlin's Charsets: DEFAULT = UTF-8. */
package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
