/** Stand-in for Firebase Crashlytics' deferred analytics proxy: holds listeners until analytics arrives. */
package app.analytics;

import app.breadcrumb.CrumbBuffer;
import app.eventlog.LoggerAdapter;
import app.handlers.CrumbListener;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsProxy {
    public final List<CrumbListener> pendingListeners = new ArrayList<>();
    public CrumbBuffer breadcrumbs;
    public LoggerAdapter eventLogger;
}
