/** Stand-in for RxJava's ObservableOnSubscribe (obfuscated name): e(emitter) = subscribe(emitter). */
package ma;

public interface f<T> {
    void e(e_2<T> emitter);
}
