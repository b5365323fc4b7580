/** Stand-in for RxAndroid's AndroidSchedulers: mainThread() is la.AndroidSchedulers's main-thread scheduler. */
package androidrx;

import ma.Scheduler;

public final class AndroidSchedulers {
    private static final Scheduler MAIN = new Scheduler(la.AndroidSchedulers.mainThread());

    public static Scheduler mainThread() {
        return MAIN;
    }
}
