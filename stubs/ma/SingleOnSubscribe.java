/** Stand-in for RxJava's SingleOnSubscribe: e(emitter) = subscribe(emitter). */
package ma;

public interface SingleOnSubscribe<T> {
    void e(SingleEmitter<T> emitter);
}
