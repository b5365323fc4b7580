/** Stand-in for RxAndroid's AndroidSchedulers under the name DownloadStarter uses: la.AndroidSchedulers's main
 * thread. */
package mainthread;

import ma.Scheduler;

public final class MainSchedulers {
    private static final Scheduler MAIN = new Scheduler(la.AndroidSchedulers.mainThread());

    public static Scheduler mainThread() {
        return MAIN;
    }
}
