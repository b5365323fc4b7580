/** Stand-in for Firebase Crashlytics' deferred analytics proxy. */
package b9;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredProxy {
    /** The event receiver events are passed on to. */
    public d9.AnalyticsEventReceiver a;
    /** The deferred analytics connector. */
    public e9.Deferred b;
    /** Handlers registered while the connector was still missing. */
    public final List<e9.DeferredHandler> c = new ArrayList<>();
}
