/** Stand-in for the Mobile Ads SDK's signal-service state: the outcome of the last answered request. */
package app.mediation;

/**
 * One static, volatile field shared across the process, so a value written on one thread is seen
 * by reads on any other.
 */
public final class NetworkState {
    /** 2 after an ordinary answer, 3 after an answer with code 7; unchanged while none comes. */
    public static volatile int current;
}
