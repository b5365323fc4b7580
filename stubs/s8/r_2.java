/** Stand-in for Guava EmptyImmutableListMultimap (obfuscated name): u = the empty multimap. */
package s8;

public final class r_2 extends x_2<Object, Object> {
    public static final r_2 u = new r_2();

    private r_2() {
        super(r0_2.x, 0);
    }
}
