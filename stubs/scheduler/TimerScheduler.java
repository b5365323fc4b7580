/** Stand-in for RxJava's Scheduler under the name TabsFragment uses for its timer (computation): the
 * same type as ma.Scheduler. */
package scheduler;

public final class TimerScheduler extends ma.Scheduler {
    public TimerScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
