/** Stand-in for RxJava's Observable under the name WebViewFragment uses: the same type as ma.d_2. */
package reactive;

import io.reactivex.rxjava3.core.ObservableSource;

public class Observable<T> extends ma.d_2<T> {
    public Observable(ObservableSource<T> source) {
        super(source);
    }
}
