/** Stand-in for kotlin.Pair under this name: a result tab's title (first) and URL (second), as Gson reads them. */
package app.model;

public final class KeyValue<K, V> extends Pair<K, V> {
    public KeyValue(K key, V value) {
        super(key, value);
    }
}
