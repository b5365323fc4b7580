/** Stand-in for Guava Hashing: smear spreads a hash code's bits. */
package q;

public final class Hashing {
    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
