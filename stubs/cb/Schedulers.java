/** Stand-in for RxJava's Schedulers: the computation and io schedulers. */
package cb;

public final class Schedulers {
    public static final ma.Scheduler COMPUTATION = new ma.Scheduler(io.reactivex.rxjava3.schedulers.Schedulers.computation());
    public static final ma.Scheduler IO = new ma.Scheduler(io.reactivex.rxjava3.schedulers.Schedulers.io());
}
