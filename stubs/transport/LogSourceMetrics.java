/** Stand-in for Firebase DataTransport's LogSourceMetrics: one log source and the events it dropped, by reason. */
package transport;

import analytics.LogEventDropped;

import java.util.List;

public final class LogSourceMetrics {
    public final String logSource;
    public final List<LogEventDropped> logEventDropped;

    public LogSourceMetrics(String logSource, List<LogEventDropped> logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
