/** Stand-in for Guava's FluentIterable under this name: s8.FluentIterable with first(). */
package collect;

import common.OptionalValue;

public final class ReadOnlyList<E> extends s8.FluentIterable<E> {
    ReadOnlyList(Iterable<? extends E> items) {
        super(items);
    }

    public static <E> ReadOnlyList<E> copyOf(Iterable<? extends E> items) {
        return new ReadOnlyList<>(items);
    }

    /** The first element, absent when there is none. */
    public OptionalValue<E> first() {
        // A null first element gives absent here, while Guava's first() throws.
        return OptionalValue.ofNullable(isEmpty() ? null : get(0));
    }
}
