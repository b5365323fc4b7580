/** Stand-in for RxAndroid's AndroidSchedulers under the name SearchSuggestionFragment uses: la.b_2's
 * main thread. */
package app.rx.android;

public final class MainThread {
    public static ma.i_2 scheduler() {
        return la.b_2.a();
    }
}
