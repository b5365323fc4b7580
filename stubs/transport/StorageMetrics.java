/**
 * Stand-in for Firebase DataTransport's GlobalMetrics, under the name its encoder uses: the metrics
 * kept for all sources together, that is the event store's size.
 */
package transport;

public final class StorageMetrics {
    public final CacheSize cacheSize;

    public StorageMetrics(CacheSize cacheSize) {
        this.cacheSize = cacheSize;
    }
}
