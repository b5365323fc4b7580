/** Stand-in for RxJava's Schedulers: COMPUTATION, IO and BACKGROUND (io, for blocking work). */
package schedulers;

import ma.Scheduler;

public final class Schedulers {
    public static final Scheduler COMPUTATION = new Scheduler(cb.Schedulers.COMPUTATION);
    public static final Scheduler IO = new Scheduler(cb.Schedulers.IO);
    public static final Scheduler BACKGROUND = IO;
}
