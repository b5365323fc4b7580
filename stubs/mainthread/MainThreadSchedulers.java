/** Stand-in for RxAndroid's AndroidSchedulers under the name TabsFragment uses: la.AndroidSchedulers's main
 * thread. */
package mainthread;

import ma.Scheduler;

public final class MainThreadSchedulers {
    private static final Scheduler MAIN = new Scheduler(la.AndroidSchedulers.mainThread());

    public static Scheduler get() {
        return MAIN;
    }
}
