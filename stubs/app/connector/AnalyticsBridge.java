/** Stand-in for Firebase's AnalyticsConnector: made by the analytics runtime, which the app doesn't ship. */
package app.connector;

import app.analytics.AnalyticsReceiver;

public interface AnalyticsBridge {
    /** A listener registration, or null when the origin already has one. */
    interface Registration {
    }

    Registration registerListener(String origin, AnalyticsReceiver listener);
}
