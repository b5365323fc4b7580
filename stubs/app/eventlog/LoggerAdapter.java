/** Stand-in for Firebase Crashlytics' blocking event logger: the app logs no event through it. */
package app.eventlog;

import app.logging.OriginLogger;

public class LoggerAdapter {
    public LoggerAdapter(OriginLogger logger) {
    }
}
