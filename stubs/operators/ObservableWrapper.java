/** Stand-in for RxJava's ObservableHide under the name WebViewFragment uses: the same type as
 * va.e_2. */
package operators;

import io.reactivex.rxjava3.core.ObservableSource;

public final class ObservableWrapper<T> extends va.e_2<T> {
    public ObservableWrapper(ObservableSource<T> source) {
        super(source);
    }
}
