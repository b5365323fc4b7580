/** Stand-in for RxJava's Schedulers under the name DownloadStarter uses: background = io(). */
package scheduling;

import ma.Scheduler;

public final class SchedulerPool {
    public static final Scheduler background = schedulers.Schedulers.IO;
}
