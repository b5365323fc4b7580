/** Stand-in for RxJava's Scheduler under the name DownloadStarter uses: the same type as ma.Scheduler. */
package reactive;

import pa.Function;

import io.reactivex.rxjava3.disposables.Disposable;

public final class TaskScheduler extends ma.Scheduler {
    public TaskScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
