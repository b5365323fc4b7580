/** Stand-in for the Mobile Ads client's shared main-thread handler. */
package app.core2;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder {
    /**
     * Created when the class is loaded; anything posted to it runs on the main thread's looper.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerHolder() {
    }
}
