/** Stand-in for an Ads-side string helper (Strings.isNullOrEmpty); also the config type PlatformHooks takes. */
package a4;

public class Strings {
    /** True when the text is null or empty. */
    public static boolean j(String text) {
        return text == null || text.isEmpty();
    }
}
