/** Stand-in for RxJava's SingleObserver. */
package ma;


public interface SingleObserver<T> extends io.reactivex.rxjava3.core.SingleObserver<T> {
}
