/** Stand-in for Guava's Strings.lenientFormat under this name: app.util.CompatUtils.formatMessage. */
package ads;

import app.util.CompatUtils;

public final class StringFormat {
    /** Fills each "%s" with the next argument; surplus arguments go in brackets at the end. */
    public static String format(String template, Object... args) {
        return CompatUtils.formatMessage(template, args);
    }
}
