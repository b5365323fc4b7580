/** Stand-in for RxJava's Schedulers: a = computation(), b = io(). */
package cb;


public final class Schedulers {
    public static final xa.ComputationScheduler a = new xa.ComputationScheduler(io.reactivex.rxjava3.schedulers.Schedulers.computation());
    public static final ma.Scheduler b = new ma.Scheduler(io.reactivex.rxjava3.schedulers.Schedulers.io());
}
