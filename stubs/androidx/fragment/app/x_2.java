/** Stand-in for RxJava's Completable as the decompiler typed it (R8 placed the name in
 * androidx.fragment.app): {@code k(observer)} = subscribe. The Rx stand-ins implement it.
 */
package androidx.fragment.app;

public interface x_2<O> {
    void k(O observer);
}
