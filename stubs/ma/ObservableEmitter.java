/** Stand-in for RxJava's ObservableEmitter: the type a source receives; va.ObservableCreate.CreateEmitter
 * is its one implementation. */
package ma;

import io.reactivex.rxjava3.core.SingleObserver;

public interface ObservableEmitter<T> {}
