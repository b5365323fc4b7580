/**
 * Stand-in for Guava RegularImmutableMap: a read-only map over keys and values held
 * alternately in one array. The caller also builds Guava's hash table for lookups; keySet and the other
 * views the app reads walk the array, so the table is not kept.
 */
package s8;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RegularImmutableMap<K, V> extends AbstractMap<K, V> {
    /** The empty map. */
    @SuppressWarnings("rawtypes")
    public static final RegularImmutableMap x = new RegularImmutableMap<>(null, new Object[0], 0);

    final Object[] keysAndValues;
    final int size;

    public RegularImmutableMap(Object hashTable, Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    /** The error for a key given twice: at index existing of the array, and again with value. */
    public static IllegalArgumentException d(Object key, Object value, Object[] keysAndValues, int existing) {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value + " and "
                + keysAndValues[existing] + "=" + keysAndValues[existing ^ 1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Entry<K, V>> entrySet() {
        // This set is rebuilt on every call, including each inherited get or containsKey, and can
        // be modified, unlike Guava's immutable entry set.
        Set<Entry<K, V>> entries = new LinkedHashSet<>();
        for (int i = 0; i < size; i++) {
            entries.add(new SimpleImmutableEntry<>((K) keysAndValues[2 * i], (V) keysAndValues[2 * i + 1]));
        }
        return entries;
    }
}
