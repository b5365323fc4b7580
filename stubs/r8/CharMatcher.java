/** Stand-in for Guava CharMatcher: only the whitespace matcher's shift is called. */
package r8;

public abstract class CharMatcher {
    /** CharMatcher.whitespace(): BrowserUtils holds its 32-entry table and multiplier inline. */
    public static final class Whitespace {
        /** Turns the multiplied char into an index of the 32-entry table: 32 - log2(32). */
        public static final int s = Integer.numberOfLeadingZeros(32 - 1);
    }
}
