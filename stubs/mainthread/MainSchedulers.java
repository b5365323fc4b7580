/** Stand-in for RxAndroid's AndroidSchedulers under the name DownloadStarter uses: la.b_2's main
 * thread. */
package mainthread;

import reactive.TaskScheduler;

public final class MainSchedulers {
    private static final TaskScheduler MAIN = new TaskScheduler(la.b_2.a());

    public static TaskScheduler mainThread() {
        return MAIN;
    }
}
