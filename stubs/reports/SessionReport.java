/** Stand-in for Firebase Crashlytics' report with its session id and file, as the report sender hands it on. */
package reports;

import java.io.File;

public interface SessionReport {
    String getSessionId();

    File getReportFile();
}
