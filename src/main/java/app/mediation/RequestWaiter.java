/** Stand-in for the Mobile Ads SDK's blocking signal request: asks for signals and queues the answer. */
package app.mediation;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The answer lands in queue for the caller to wait on. There is no ad-signals service here, so the
 * answer is an empty response (nothing fetched), as when the service cannot CollectionsKt reached: no ad data,
 * and the caller runs on.
 */
public final class RequestWaiter {
    /**
     * The queue is unbounded, so offer always succeeds; callers take from it.
     */
    public final BlockingQueue<FetchResponse> queue = new LinkedBlockingQueue<>();
    /**
     * Taken at construction; report measures from the start time it is passed, so callers pass
     * this field to time from construction.
     */
    public final long startTime = System.currentTimeMillis();
    private final int requestType;

    public RequestWaiter(Context context, int requestType, String first, String second, NetworkState state) {
        this.requestType = requestType;
        // The queue holds one response before the constructor returns, so a caller that takes from
        // it never blocks.
        queue.offer(new FetchResponse());
    }

    /** Logs an event of the request (2009 interrupted, 3004 finished) with the time since startTime. */
    public void report(int code, long startTime, Exception e) {
        // Logs a warning when e is given and info otherwise; for example, requestType 1, code 3004
        // and a start 120 ms ago log "request 1: event 3004 after 120 ms".
        Log.println(e == null ? Log.INFO : Log.WARN, "RequestWaiter", "request " + requestType + ": event " + code
                + " after " + (System.currentTimeMillis() - startTime) + " ms" + (e == null ? "" : ": " + e));
    }
}
