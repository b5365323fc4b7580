/** Stand-in for Guava FluentIterable: f = from, h = last; here a read-only copy, as ImmutableList. */
package s8;

import app.mediation.Optional;

public class s<E> extends ImmutableList<E> {
    protected s(Iterable<? extends E> items) {
        super(items);
    }

    public static <E> s<E> f(Iterable<? extends E> items) {
        return new s<>(items);
    }

    /** The last element, absent when there is none. */
    public final Optional<E> h() {
        return Optional.a(isEmpty() ? null : get(size() - 1));
    }
}
