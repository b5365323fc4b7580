/** Stand-in for Firebase Crashlytics' Utils: the executor task continuations run on. */
package f9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Utils {
    public static final ExecutorService TASK_CONTINUATION_EXECUTOR = Executors.newSingleThreadExecutor();
}
