/** Stand-in for Guava FluentIterable: here a read-only copy, as ImmutableList. */
package s8;

import app.mediation.Optional;

public class FluentIterable<E> extends ImmutableList<E> {
    protected FluentIterable(Iterable<? extends E> items) {
        super(items);
    }

    public static <E> FluentIterable<E> from(Iterable<? extends E> items) {
        // Copies the elements now, unlike Guava's live view.
        return new FluentIterable<>(items);
    }

    /** The last element, absent when there is none. */
    public final Optional<E> last() {
        return Optional.fromNullable(isEmpty() ? null : get(size() - 1));
    }
}
