/** Stand-in for AndroidX ContextCompat: permission checks, system services and the main executor. */
package compat;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

public class ContextCompat {

    /** Gives PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Runs tasks on the main thread. */
    public static Executor getMainExecutor(Context context) {
        // Needs API 28 here; ContextCompat also serves older levels.
        return context.getMainExecutor();
    }

    /** The system service of the given class, or null. */
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
