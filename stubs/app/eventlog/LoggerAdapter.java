/** Stand-in for Firebase Crashlytics' blocking event logger: wraps the origin logger. */
package app.eventlog;

import app.logging.OriginLogger;

public class LoggerAdapter {
    public final OriginLogger logger;

    public LoggerAdapter(OriginLogger logger) {
        this.logger = logger;
    }
}
