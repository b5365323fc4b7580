/** Stand-in for Firebase Crashlytics' origin event logger: the app logs no event through it. */
package app.logging;

import app.connector.AnalyticsBridge;

public class OriginLogger {
    /**
     * The bridge is ignored here, while Crashlytics keeps it to log events.
     */
    public OriginLogger(AnalyticsBridge bridge) {
    }
}
