/** Stand-in for RxJava's CompletableEmitter: the type a completable's source
 * receives; ta.CompletableCreate.a_3 is its one implementation. */
package ma;

public interface CompletableEmitter {}
