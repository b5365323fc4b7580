/** Stand-in for Firebase DataTransport's LogEventDropped, as the event store's size check and the metrics encoder name it. */
package analytics;

/**
 * Reason holds only CACHE_FULL, where DataTransport's enum has further reasons such as
 * MESSAGE_TOO_OLD.
 */
public final class LogEventDropped {
    /** Why events were dropped. */
    public enum Reason { CACHE_FULL }

    /** How many events were dropped for the reason. */
    public final long eventsDroppedCount;
    public final Reason reason;

    public LogEventDropped(long eventsDroppedCount, Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
