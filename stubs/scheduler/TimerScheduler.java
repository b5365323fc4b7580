/** Stand-in for RxJava's Scheduler under the name TabsFragment uses for its timer (computation): the
 * same type as ma.i_2. */
package scheduler;

public final class TimerScheduler extends ma.i_2 {
    public TimerScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
