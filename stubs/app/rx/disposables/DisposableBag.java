/** Stand-in for RxJava's CompositeDisposable under the name SearchSuggestionFragment uses: na.a_2. */
package app.rx.disposables;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableBag extends na.a_2 {
    public void add(Disposable disposable) {
        a(disposable);
    }
}
