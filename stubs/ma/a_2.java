/** Stand-in for RxJava's CompletableEmitter (obfuscated name): the type a completable's source
 * receives; ta.a_2.a_3 is its one implementation. */
package ma;

public interface a_2 {}
