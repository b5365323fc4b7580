/** Stand-in for RxJava's Scheduler under the name cb.Schedulers.a holds (the computation scheduler): the
 * same type as ma.Scheduler. */
package xa;

public final class ComputationScheduler extends ma.Scheduler {
    public ComputationScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
