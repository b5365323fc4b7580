/** Stand-in for Firebase DataTransport's ClientHealthMetricsStore: loadClientMetrics(). */
package u5;

public interface c_2 {
    Object c();
}
