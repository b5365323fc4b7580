/** Stand-in for Firebase DataTransport's ClientMetrics: the health report its uploader sends about dropped events. */
package transport;

import java.util.List;

public final class ClientMetrics {
    /** The time the counts cover. */
    public final TimeWindow window;
    /** Dropped-event counts per log source. */
    public final List<LogSourceMetrics> logSourceMetrics;
    /** The global metrics (the original's GlobalMetrics, here under the name its encoder uses). */
    public final StorageMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List<LogSourceMetrics> logSourceMetrics, StorageMetrics globalMetrics,
            String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
