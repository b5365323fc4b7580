/** Stand-in for Firebase DataTransport's LogEventDropped, as the event store's size check names it. */
package analytics;

public final class LogEventDropped {
    /** Why events were dropped. */
    public enum Reason { CACHE_FULL }
}
