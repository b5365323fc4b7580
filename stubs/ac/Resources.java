/** Stand-in for Guava Resources: toString(url, charset), as ioutils.IoUtils.readText. */
package ac;

import ioutils.IoUtils;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

public final class Resources {
    public static String toString(URL url, Charset charset) throws IOException {
        return IoUtils.readText(url, charset);
    }
}
