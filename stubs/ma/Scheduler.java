/** Stand-in for RxJava's Scheduler: hands its work on to one of RxJava's
 * schedulers. */
package ma;

/** The one Scheduler type: it runs on the RxJava scheduler it wraps. */
public class Scheduler extends io.reactivex.rxjava3.core.Scheduler {
    private final io.reactivex.rxjava3.core.Scheduler real;

    public Scheduler(io.reactivex.rxjava3.core.Scheduler real) {
        this.real = real;
    }

    /**
     * Only createWorker is passed on; now() and scheduleDirect keep RxJava's defaults, not the
     * wrapped scheduler's.
     */
    @Override
    public Worker createWorker() {
        return real.createWorker();
    }
}
