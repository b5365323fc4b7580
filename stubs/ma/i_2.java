/** Stand-in for RxJava's Scheduler (obfuscated name): hands its work on to one of RxJava's
 * schedulers. */
package ma;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The one Scheduler type. The first commit names schedulers under several names (xa.b_2,
 * scheduling.Scheduler, TaskScheduler, BaseScheduler, TimerScheduler, WorkerScheduler,
 * IoScheduler, ComputationScheduler); each extends this class and runs on the scheduler it wraps.
 */
public class i_2 extends Scheduler {
    private final Scheduler real;

    public i_2(Scheduler real) {
        this.real = real;
    }

    @Override
    public Worker createWorker() {
        return real.createWorker();
    }
}
