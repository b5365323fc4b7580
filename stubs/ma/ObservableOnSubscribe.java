/** Stand-in for RxJava's ObservableOnSubscribe. */
package ma;

public interface ObservableOnSubscribe<T> {
    /**
     * Declares no checked exception, unlike RxJava's subscribe, which may throw Throwable.
     */
    void subscribe(ObservableEmitter<T> emitter);
}
