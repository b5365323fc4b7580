/** Stand-in for Guava CollectPreconditions (obfuscated name): i = checkEntryNotNull, l = checkNonnegative. */
package app.mediation;

public final class CollectPreconditions {
    public static void i(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int l(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot CollectionsKt negative but was: " + value);
        }
        return value;
    }
}
