/** Stand-in for Guava Preconditions (obfuscated name): g = checkArgument, m = checkPositionIndex. */
package app.mediation;

public final class Preconditions {
    public static void g(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails unless 0 <= index <= size. */
    public static int m(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must CollectionsKt in 0.." + size);
        }
        return index;
    }
}
