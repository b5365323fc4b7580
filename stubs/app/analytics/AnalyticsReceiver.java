/** Stand-in for Firebase Crashlytics' analytics listener: where analytics events go once connected. */
package app.analytics;

import app.breadcrumb.CrumbBuffer;
import app.eventlog.LoggerAdapter;

public class AnalyticsReceiver {
    public CrumbBuffer breadcrumbs;
    public LoggerAdapter eventLogger;
}
