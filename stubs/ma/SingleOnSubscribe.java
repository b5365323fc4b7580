/** Stand-in for RxJava's SingleOnSubscribe. */
package ma;

public interface SingleOnSubscribe<T> {
    /**
     * Declares no checked exception, unlike RxJava's subscribe, which may throw Throwable.
     */
    void subscribe(SingleEmitter<T> emitter);
}
