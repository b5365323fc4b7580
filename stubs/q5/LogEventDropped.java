/** Stand-in for Firebase DataTransport's LogEventDropped, as the cleanup functions name it. */
package q5;

public final class LogEventDropped {
    /** Reason: why events were dropped. */
    public enum a_2 { MESSAGE_TOO_OLD, MAX_RETRIES_REACHED }
}
