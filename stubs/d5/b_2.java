/** Stand-in for kotlin.Pair (obfuscated name, fields a = first, b = second). */
package d5;

public final class b_2<A, B> {
    public final A a;
    public final B b;

    public b_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
