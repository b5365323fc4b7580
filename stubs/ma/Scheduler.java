/** Stand-in for RxJava's Scheduler: hands its work on to one of RxJava's
 * schedulers. */
package ma;

import io.reactivex.rxjava3.core.SingleObserver;


/**
 * The one Scheduler type. The first commit names schedulers under several names (xa.ComputationScheduler,
 * scheduling.Scheduler, TaskScheduler, BaseScheduler, TimerScheduler, WorkerScheduler,
 * IoScheduler, ComputationScheduler); each extends this class and runs on the scheduler it wraps.
 */
public class Scheduler extends io.reactivex.rxjava3.core.Scheduler {
    private final io.reactivex.rxjava3.core.Scheduler real;

    public Scheduler(io.reactivex.rxjava3.core.Scheduler real) {
        this.real = real;
    }

    @Override
    public Worker createWorker() {
        return real.createWorker();
    }
}
