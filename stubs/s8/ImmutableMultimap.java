/** Stand-in for Guava ImmutableMultimap: its builder Builder and its values view Values. */
package s8;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class ImmutableMultimap {
    /** Builder: field a = the values gathered under each key, in order. */
    public static final class Builder<K, V> {
        public final Map<K, Collection<V>> a = new CompactHashMap<>();

        public void put(K key, V value) {
            // Null keys and values are accepted here, whereas Guava's builder throws
            // NullPointerException.
            a.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** values(): every value of the multimap, key after key. */
    public static final class Values<K, V> extends AbstractCollection<V> {
        final ImmutableListMultimap<K, V> multimap;

        public Values(ImmutableListMultimap<K, V> multimap) {
            this.multimap = multimap;
        }

        @Override
        public Iterator<V> iterator() {
            return multimap.s.values().stream().<V>flatMap(Collection::stream).iterator();
        }

        @Override
        public int size() {
            return multimap.size;
        }
    }
}
