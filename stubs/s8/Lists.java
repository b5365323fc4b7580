/** Stand-in for Guava Lists: newArrayList, as CollectionUtils.arrayListOf. */
package s8;

import collections.CollectionUtils;

import java.util.ArrayList;

public final class Lists {
    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        return CollectionUtils.arrayListOf(elements);
    }
}
