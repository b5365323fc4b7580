/** Stand-in for Guava ImmutableList (obfuscated name): a read-only copy of a collection's elements. */
package s8;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class w_2<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();

    protected w_2(Iterable<? extends E> items) {
        items.forEach(this.items::add);
    }

    /** copyOf(collection) */
    public static <E> w_2<E> o(Iterable<? extends E> items) {
        return new w_2<>(items);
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
