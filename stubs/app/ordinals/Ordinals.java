/**
 * Stand-in for the ordinal helper the shrinker writes for an unboxed enum: such an enum is kept as
 * its ordinal plus one, with 0 for null, so this gives the ordinal back and fails on null as
 * Enum.ordinal() would.
 */
package app.ordinals;

public final class Ordinals {
    private Ordinals() {}

    public static int of(int unboxed) {
        if (unboxed == 0)
            throw new NullPointerException();
        return unboxed - 1;
    }
}
