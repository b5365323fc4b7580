/** Stand-in for WorkManager's TaskExecutor: where constraint trackers tell their controllers of changes. */
package executor;

import java.util.concurrent.Executor;

/** Only the main-thread executor is used (context::getMainExecutor serves). */
public interface TaskExecutor {
    Executor getMainThreadExecutor();
}
