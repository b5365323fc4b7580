/** Stand-in for RxJava's CompositeDisposable under the name SearchSuggestionFragment uses: na.CompositeDisposable. */
package app.rx.disposables;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableBag extends na.CompositeDisposable {
    public void add(Disposable disposable) {
        a(disposable);
    }
}
