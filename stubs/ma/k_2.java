/** Stand-in for RxJava's SingleEmitter (obfuscated name): the type a single's source receives;
 * wa.a_2.a_3 is its one implementation. */
package ma;

public interface k_2<T> {}
