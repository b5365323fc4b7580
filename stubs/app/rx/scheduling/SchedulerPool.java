/** Stand-in for RxJava's Schedulers under the name SearchSuggestionFragment uses: IO and
 * COMPUTATION. */
package app.rx.scheduling;

import app.rx.schedulers.ComputationScheduler;
import app.rx.schedulers.IoScheduler;

public final class SchedulerPool {
    public static final IoScheduler IO = new IoScheduler(cb.Schedulers.IO);
    public static final ComputationScheduler COMPUTATION = new ComputationScheduler(cb.Schedulers.COMPUTATION);
}
