/** Stand-in for RxJava's SingleCreate under the name DownloadStarter uses: the same type as wa.SingleCreate. */
package operators;

public final class CallableSource<T> extends wa.SingleCreate<T> {
    public CallableSource(ma.SingleOnSubscribe<T> source) {
        super(source);
    }
}
