/** Stand-in for Guava CompactHashMap (obfuscated name): an insertion-ordered map whose entry set is an a_2. */
package s8;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class k_2<K, V> extends LinkedHashMap<K, V> {
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new a_2();
    }

    /** The entry-set view, the type RateAppDialog casts the builder's entries to. */
    public final class a_2 extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return k_2.super.entrySet().iterator();
        }

        @Override
        public int size() {
            return k_2.this.size();
        }
    }
}
