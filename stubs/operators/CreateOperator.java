/** Stand-in for RxJava's ObservableCreate under the name DownloadListObserver uses; the observable
 * itself is va.ObservableCreate. */
package operators;

public final class CreateOperator {
    /** RxJava's CreateEmitter under this name: isCancelled() = isDisposed(), emit(v) = onNext(v). */
    public interface SourceEmitter<T> extends ma.ObservableEmitter<T> {
        boolean isCancelled();

        void emit(T value);
    }
}
