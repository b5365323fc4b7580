/** Stand-in for Firebase Crashlytics' Utils executor, under the name CallbackTask uses. */
package app.common;

import java.util.concurrent.ExecutorService;

public class Threads extends f9.Utils {
    public static final ExecutorService EXECUTOR = TASK_CONTINUATION_EXECUTOR;
}
