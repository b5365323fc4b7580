/** Stand-in for RxJava's Scheduler under the name TabsFragment uses for its worker (io): the same
 * type as ma.i_2. */
package scheduler;

public final class WorkerScheduler extends ma.i_2 {
    public WorkerScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
