/** Stand-in for RxJava's ObservableEmitter (obfuscated name): the type a source receives; va.b_2.a_2
 * is its one implementation. */
package ma;

public interface e_2<T> {}
