/** Stand-in for Guava Resources (obfuscated name): b(url, charset) = toString, as ioutils.IoUtils.readText. */
package ac;

import ioutils.IoUtils;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

public final class e_2 {
    public static String b(URL url, Charset charset) throws IOException {
        return IoUtils.readText(url, charset);
    }
}
