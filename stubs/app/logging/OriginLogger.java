/** Stand-in for Firebase Crashlytics' origin event logger: logs through the analytics connector. */
package app.logging;

import app.connector.AnalyticsBridge;

public class OriginLogger {
    public final AnalyticsBridge bridge;

    public OriginLogger(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }
}
