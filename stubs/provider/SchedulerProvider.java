/** Stand-in for RxJava's Schedulers under the name TabsFragment uses: timer = computation(), worker
 * = io(). */
package provider;

import scheduler.TimerScheduler;
import scheduler.WorkerScheduler;

public final class SchedulerProvider {
    public static final TimerScheduler timer = new TimerScheduler(cb.Schedulers.COMPUTATION);
    public static final WorkerScheduler worker = new WorkerScheduler(cb.Schedulers.IO);
}
