/** Stand-in for Guava ImmutableList: a read-only copy of a collection's elements. */
package s8;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ImmutableList<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();

    protected ImmutableList(Iterable<? extends E> items) {
        // Null elements are kept here, whereas Guava's ImmutableList rejects them with
        // NullPointerException.
        items.forEach(this.items::add);
    }

    /** copyOf(collection) */
    public static <E> ImmutableList<E> copyOf(Iterable<? extends E> items) {
        return new ImmutableList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
