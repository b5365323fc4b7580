/** Stand-in for Firebase DataTransport's ClientHealthMetricsStore: loadClientMetrics(). */
package u5;

public interface ClientHealthMetricsStore {
    Object c();
}
