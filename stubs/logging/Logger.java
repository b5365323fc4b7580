/** Stand-in for WorkManager's Logger: debug lines under "WM-" tags, handed to android.util.Log. */
package logging;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();
    private static final int MAX_TAG_LENGTH = 23;
    private static final String PREFIX = "WM-";

    /** The one logger of the process. */
    public static Logger get() {
        return INSTANCE;
    }

    /** The tag with WorkManager's prefix, cut to the length android.util.Log allows. */
    public static String tagWithPrefix(String tag) {
        String tagged = PREFIX + tag;
        return tagged.length() > MAX_TAG_LENGTH ? tagged.substring(0, MAX_TAG_LENGTH) : tagged;
    }

    public void debug(String tag, String message) {
        // Always logs, unlike WorkManager, whose default minimum level INFO drops debug lines.
        Log.d(tag, message);
    }
}
