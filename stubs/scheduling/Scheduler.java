/** Stand-in for RxJava's Scheduler under the name WebViewFragment uses: the same type as ma.i_2. */
package scheduling;

public final class Scheduler extends ma.i_2 {
    public Scheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
