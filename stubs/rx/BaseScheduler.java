/** Stand-in for RxJava's Scheduler under the name TabsFragment uses: the same type as ma.Scheduler. */
package rx;

import io.reactivex.rxjava3.disposables.Disposable;

public final class BaseScheduler extends ma.Scheduler {
    public BaseScheduler(io.reactivex.rxjava3.core.Scheduler real) {
        super(real);
    }
}
