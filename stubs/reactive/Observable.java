/** Stand-in for RxJava's Observable under the name WebViewFragment uses: the same type as ma.Observable. */
package reactive;

import pa.Function;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.ObservableSource;

public class Observable<T> extends ma.Observable<T> {
    public Observable(ObservableSource<T> source) {
        super(source);
    }
}
