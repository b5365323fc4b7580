/** Stand-in for AndroidX ShareCompat's clip-data helper for share intents without a stream. */
package intents;

import android.content.Intent;

public final class IntentUtils {

    /**
     * removeClipData: a share intent with no stream must carry no clip data nor a read grant, or
     * the chooser would grant access to a stale URI.
     */
    public static void sanitize(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
