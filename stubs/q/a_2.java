/** Stand-in for Guava Hashing (obfuscated name): b(hashCode) = smear, which spreads a hash code's bits. */
package q;

public final class a_2 {
    public static int b(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
