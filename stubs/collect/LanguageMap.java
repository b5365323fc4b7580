/**
 * Stand-in for Guava HashBiMap under this name: a map that keeps insertion order (keySet and values pair
 * up by position) and reads backwards through its inverse view.
 */
package collect;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike HashBiMap, a value already present is not rejected, where Guava would throw.
 */
public class LanguageMap<K, V> extends LinkedHashMap<K, V> {
    /** The inverse view, made on first use by the caller. */
    public Inverse<V, K> inverse;

    /** The map read from value to key; it follows later changes to the map. */
    public static final class Inverse<V, K> extends AbstractMap<V, K> {
        final LanguageMap<K, V> forward;

        public Inverse(LanguageMap<K, V> forward) {
            this.forward = forward;
        }

        @Override
        public Set<Entry<V, K>> entrySet() {
            Set<Entry<V, K>> entries = new LinkedHashSet<>();
            forward.forEach((key, value) -> entries.add(new SimpleImmutableEntry<>(value, key)));
            return entries;
        }
    }
}
