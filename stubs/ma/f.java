/** Stand-in for RxJava's ObservableOnSubscribe: e(emitter) = subscribe(emitter). */
package ma;

public interface f<T> {
    void e(ObservableEmitter<T> emitter);
}
