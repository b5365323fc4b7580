/** Stand-in for Guava Lists (obfuscated name): c(elements) = newArrayList, as CollectionUtils.arrayListOf. */
package s8;

import collections.CollectionUtils;

import java.util.ArrayList;

public final class i0_2 {
    @SafeVarargs
    public static <E> ArrayList<E> c(E... elements) {
        return CollectionUtils.arrayListOf(elements);
    }
}
