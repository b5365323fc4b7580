/** Stand-in for RxAndroid's AndroidSchedulers under the name SearchSuggestionFragment uses: la.AndroidSchedulers's
 * main thread. */
package app.rx.android;

public final class MainThread {
    public static ma.Scheduler scheduler() {
        return la.AndroidSchedulers.mainThread();
    }
}
