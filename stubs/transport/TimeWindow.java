/** Stand-in for Firebase DataTransport's TimeWindow: the span, in epoch milliseconds, a metrics report covers. */
package transport;

public final class TimeWindow {
    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
