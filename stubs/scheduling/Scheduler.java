/** Stand-in for RxJava's Scheduler under the name WebViewFragment uses: the same type as ma.Scheduler. */
package scheduling;

public final class Scheduler extends ma.Scheduler {
    public Scheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
