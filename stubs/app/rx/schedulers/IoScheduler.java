/** Stand-in for RxJava's Scheduler under the name SearchSuggestionFragment uses (io): the same type
 * as ma.Scheduler. */
package app.rx.schedulers;

public final class IoScheduler extends ma.Scheduler {
    public IoScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
