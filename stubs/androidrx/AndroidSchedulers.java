/** Stand-in for RxAndroid's AndroidSchedulers: mainThread() is la.b_2's main-thread scheduler. */
package androidrx;

import scheduling.Scheduler;

public final class AndroidSchedulers {
    private static final Scheduler MAIN = new Scheduler(la.b_2.a());

    public static Scheduler mainThread() {
        return MAIN;
    }
}
