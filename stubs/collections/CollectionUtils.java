/**
 * Stand-in for Kotlin's CollectionsKt list helpers under this name; app.collections and mediation's
 * CollectionUtils extend it.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class CollectionUtils {
    /** A new mutable list of the elements. */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** toMutableList: a new list of the collection's elements. */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /** toTypedArray, for the string collections the app passes. */
    public static String[] toArray(Collection<String> items) {
        return items.toArray(new String[0]);
    }
}
