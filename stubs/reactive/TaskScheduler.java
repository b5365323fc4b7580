/** Stand-in for RxJava's Scheduler under the name DownloadStarter uses: the same type as ma.i_2. */
package reactive;

public final class TaskScheduler extends ma.i_2 {
    public TaskScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
