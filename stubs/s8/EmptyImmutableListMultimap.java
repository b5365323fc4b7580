/** Stand-in for Guava EmptyImmutableListMultimap: u = the empty multimap. */
package s8;

public final class EmptyImmutableListMultimap extends ImmutableListMultimap<Object, Object> {
    public static final EmptyImmutableListMultimap u = new EmptyImmutableListMultimap();

    private EmptyImmutableListMultimap() {
        super(RegularImmutableMap.x, 0);
    }
}
