/** Stand-in for kotlin.Pair. */
package d5;

/**
 * Unlike kotlin.Pair, which is a data class, this has no equals, hashCode or toString, so pairs
 * compare by identity.
 */
public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A a, B b) {
        this.first = a;
        this.second = b;
    }
}
