/** Stand-in for RxJava's SingleCreate under the name ActionDispatcher uses: the same type as wa.SingleCreate. */
package single;

public final class CallableSingle<T> extends wa.SingleCreate<T> {
    public CallableSingle(ma.SingleOnSubscribe<T> source) {
        super(source);
    }
}
