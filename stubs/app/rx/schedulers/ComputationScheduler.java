/** Stand-in for RxJava's Scheduler under the name SearchSuggestionFragment uses (computation): the
 * same type as ma.Scheduler. */
package app.rx.schedulers;

public final class ComputationScheduler extends ma.Scheduler {
    public ComputationScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
