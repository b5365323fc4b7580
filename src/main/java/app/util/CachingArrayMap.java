/**
 * Stand-in for Glide's CachedHashCodeArrayMap: a small map on Android's ArrayMap that caches its
 * hash code. ArrayMap orders entries by key hash, so equal maps list their entries in the same
 * order however they were filled, and digest the same.
 */
package app.util;

import android.util.ArrayMap;

public final class CachingArrayMap<K, V> {
    /**
     * Writing to this map directly would skip changed() and leave count and the cached hash stale,
     * so every write goes through put or putAllFrom.
     */
    final ArrayMap<K, V> map = new ArrayMap<>();
    /** The number of entries (SimpleArrayMap's size). */
    public int count;
    /**
     * 0 means not yet computed, and every change resets it so the next hashCode call computes it
     * again.
     */
    int hashCode;

    public V put(K key, V value) {
        V old = map.put(key, value);
        changed();
        return old;
    }

    public void putAllFrom(CachingArrayMap<? extends K, ? extends V> other) {
        map.putAll(other.map);
        changed();
    }

    void changed() {
        count = map.size();
        hashCode = 0;
    }

    public K keyAt(int index) {
        return map.keyAt(index);
    }

    public V valueAt(int index) {
        return map.valueAt(index);
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public V getOrDefault(Object key, V defaultValue) {
        // containsKey is checked first, so a key stored with a null value returns null rather than
        // the default.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CachingArrayMap && map.equals(((CachingArrayMap<?, ?>) o).map);
    }

    @Override
    public int hashCode() {
        // A map whose real hash is 0, such as an empty one, is recomputed on every call, because 0
        // also means no cached value.
        if (hashCode == 0) hashCode = map.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
