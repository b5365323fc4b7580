/** Stand-in for RxJava's ObservableHide under the name WebViewFragment uses: the same type as
 * va.ObservableHide. */
package operators;

import io.reactivex.rxjava3.core.ObservableSource;

public final class ObservableWrapper<T> extends va.ObservableHide<T> {
    public ObservableWrapper(ObservableSource<T> source) {
        super(source);
    }
}
