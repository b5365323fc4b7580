/** Stand-in for RxAndroid's AndroidSchedulers under the name TabsFragment uses: la.AndroidSchedulers's main
 * thread. */
package mainthread;

import rx.BaseScheduler;

public final class MainThreadSchedulers {
    private static final BaseScheduler MAIN = new BaseScheduler(la.AndroidSchedulers.mainThread());

    public static BaseScheduler get() {
        return MAIN;
    }
}
