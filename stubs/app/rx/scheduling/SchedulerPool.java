/** Stand-in for RxJava's Schedulers under the name SearchSuggestionFragment uses: IO and
 * COMPUTATION. */
package app.rx.scheduling;

import ma.Scheduler;

public final class SchedulerPool {
    public static final Scheduler IO = new Scheduler(cb.Schedulers.IO);
    public static final Scheduler COMPUTATION = new Scheduler(cb.Schedulers.COMPUTATION);
}
