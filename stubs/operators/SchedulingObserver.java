/** Stand-in for RxJava's SingleObserveOn observer under the name DownloadStarter uses: the same type
 * as wa.ObserveOnSingleObserver. */
package operators;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;

public final class SchedulingObserver<T> extends wa.ObserveOnSingleObserver<T> {
    public SchedulingObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
        super(downstream, scheduler);
    }
}
