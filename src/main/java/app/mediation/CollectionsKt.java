/** Stand-in for Kotlin's CollectionsKt: elementAt and last. */
package app.mediation;

import java.util.Iterator;

/**
 * Reaches elements of any Iterable by walking its iterator, so each call takes time in proportion
 * to how far it walks.
 */
public final class CollectionsKt {
    /** The element at index in iteration order; NoSuchElementException past the end. */
    public static <T> T elementAt(Iterable<T> items, int index) {
        Iterator<T> iterator = items.iterator();
        // Skips index elements: for [a, b, c] and index 2, a and b are skipped and c is returned.
        for (int i = 0; i < index; i++) {
            iterator.next();
        }
        return iterator.next();
    }

    /** The last element in iteration order; NoSuchElementException when there is none. */
    public static <T> T last(Iterable<T> items) {
        Iterator<T> iterator = items.iterator();
        // The first element is taken before the loop, so an empty Iterable throws here.
        T last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }
}
