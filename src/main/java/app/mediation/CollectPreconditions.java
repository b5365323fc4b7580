/** Stand-in for Guava CollectPreconditions: checkEntryNotNull and checkNonnegative. */
package app.mediation;

/**
 * Guards that throw at once on bad collection input: checkEntryNotNull refuses a null key or value
 * with a message that names the entry, and checkNonnegative refuses negative counts.
 */
public final class CollectPreconditions {
    public static void checkEntryNotNull(Object key, Object value) {
        // The key is tested first, so an entry with both key and value null reports the key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Returns value so the check can sit inside an expression; 0 passes and -1 throws.
     */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot CollectionsKt negative but was: " + value);
        }
        return value;
    }
}
