/** Stand-in for RxJava's SingleCreate under the name ActionDispatcher uses: the same type as wa.a_2. */
package single;

public final class CallableSingle<T> extends wa.a_2<T> {
    public CallableSingle(ma.m_2<T> source) {
        super(source);
    }
}
