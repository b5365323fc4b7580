/** Stand-in for RxJava's CompletableObserver as the first commit reaches it through ta.a_2.a_3.r:
 * a() = onComplete. */
package ma;

public interface b_2 {
    void a();
}
