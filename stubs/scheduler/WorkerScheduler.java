/** Stand-in for RxJava's Scheduler under the name TabsFragment uses for its worker (io): the same
 * type as ma.Scheduler. */
package scheduler;

public final class WorkerScheduler extends ma.Scheduler {
    public WorkerScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
