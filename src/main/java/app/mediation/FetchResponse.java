/** Stand-in for the Mobile Ads SDK's signal-fetch response: what RequestWaiter's request answered. */
package app.mediation;

/**
 * A mutable holder of a single status code that callers set and read directly.
 */
public final class FetchResponse {
    /** The service's status code; 0 when nothing was fetched. */
    public int code;
}
