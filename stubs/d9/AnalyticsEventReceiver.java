/** Stand-in for Firebase Crashlytics' analytics event receiver: onEvent(params). */
package d9;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void e(Bundle params);
}
