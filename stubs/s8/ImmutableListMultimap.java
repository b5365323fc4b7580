/** Stand-in for Guava ImmutableListMultimap: s = the map of key to values, r = values view. */
package s8;

import java.util.Collection;
import java.util.Map;

public class ImmutableListMultimap<K, V> {
    public final Map<K, ? extends Collection<V>> s;
    /** The values view, made on first use by the caller. */
    public ImmutableMultimap.Values<K, V> r;
    /** The number of values under all keys. */
    final int size;

    public ImmutableListMultimap(Map<K, ? extends Collection<V>> map, int size) {
        this.s = map;
        this.size = size;
    }
}
