/** Stand-in for RxJava's Scheduler under the name SearchSuggestionFragment uses (io): the same type
 * as ma.i_2. */
package app.rx.schedulers;

public final class IoScheduler extends ma.i_2 {
    public IoScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
