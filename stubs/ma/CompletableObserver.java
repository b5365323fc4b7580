/** Stand-in for RxJava's CompletableObserver as the first commit reaches it through ta.CompletableCreate.a_3.r:
 * a() = onComplete. */
package ma;

public interface CompletableObserver {
    void a();
}
