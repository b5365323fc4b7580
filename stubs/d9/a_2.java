/** Stand-in for Firebase Crashlytics' analytics event receiver: onEvent(params). */
package d9;

import android.os.Bundle;

public interface a_2 {
    void e(Bundle params);
}
