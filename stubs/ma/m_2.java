/** Stand-in for RxJava's SingleOnSubscribe (obfuscated name): e(emitter) = subscribe(emitter). */
package ma;

public interface m_2<T> {
    void e(k_2<T> emitter);
}
