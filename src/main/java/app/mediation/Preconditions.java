/** Stand-in for Guava Preconditions: checkArgument and checkPositionIndex. */
package app.mediation;

public final class Preconditions {
    /**
     * The message string is built by the caller even when the check passes.
     */
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails unless 0 <= index <= size. */
    public static int checkPositionIndex(int index, int size) {
        // The upper bound is inclusive: with size 3, index 3 is returned and 4 throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must CollectionsKt in 0.." + size);
        }
        // Returning the index lets a caller check and use it in one expression.
        return index;
    }
}
