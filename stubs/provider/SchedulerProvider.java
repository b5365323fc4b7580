/** Stand-in for RxJava's Schedulers under the name TabsFragment uses: timer = computation(), worker
 * = io(). */
package provider;

import ma.Scheduler;

public final class SchedulerProvider {
    public static final Scheduler timer = new Scheduler(cb.Schedulers.COMPUTATION);
    public static final Scheduler worker = new Scheduler(cb.Schedulers.IO);
}
