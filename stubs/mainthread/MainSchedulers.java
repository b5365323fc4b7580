/** Stand-in for RxAndroid's AndroidSchedulers under the name DownloadStarter uses: la.AndroidSchedulers's main
 * thread. */
package mainthread;

import reactive.TaskScheduler;

public final class MainSchedulers {
    private static final TaskScheduler MAIN = new TaskScheduler(la.AndroidSchedulers.mainThread());

    public static TaskScheduler mainThread() {
        return MAIN;
    }
}
