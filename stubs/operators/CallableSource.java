/** Stand-in for RxJava's SingleCreate under the name DownloadStarter uses: the same type as wa.a_2. */
package operators;

public final class CallableSource<T> extends wa.a_2<T> {
    public CallableSource(ma.m_2<T> source) {
        super(source);
    }
}
