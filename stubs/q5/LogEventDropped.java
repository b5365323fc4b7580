/** Stand-in for Firebase DataTransport's LogEventDropped, as the cleanup functions name it. */
package q5;

public final class LogEventDropped {
    /** Reason: why events were dropped. */
    public enum Reason { MESSAGE_TOO_OLD, MAX_RETRIES_REACHED }
}
