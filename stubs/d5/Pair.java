/** Stand-in for kotlin.Pair (fields a = first, b = second). */
package d5;

public final class Pair<A, B> {
    public final A a;
    public final B b;

    public Pair(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
