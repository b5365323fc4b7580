/** Stand-in for RxJava's Scheduler under the name SearchSuggestionFragment uses (computation): the
 * same type as ma.i_2. */
package app.rx.schedulers;

public final class ComputationScheduler extends ma.i_2 {
    public ComputationScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
