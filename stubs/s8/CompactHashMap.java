/** Stand-in for Guava CompactHashMap: an insertion-ordered map whose entry set is an EntrySetView. */
package s8;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompactHashMap<K, V> extends LinkedHashMap<K, V> {
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new EntrySetView();
    }

    /** The entry-set view, the type RateAppDialog casts the builder's entries to. */
    public final class EntrySetView extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return CompactHashMap.super.entrySet().iterator();
        }

        @Override
        public int size() {
            return CompactHashMap.this.size();
        }
    }
}
