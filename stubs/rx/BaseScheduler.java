/** Stand-in for RxJava's Scheduler under the name TabsFragment uses: the same type as ma.i_2. */
package rx;

public final class BaseScheduler extends ma.i_2 {
    public BaseScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
