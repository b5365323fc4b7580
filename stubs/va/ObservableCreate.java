/** Stand-in for RxJava's ObservableCreate: runs the source with an emitter (a_2)
 * per subscriber. */
package va;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Cancellable;

public class ObservableCreate<T> extends ma.Observable<T> {
    public ObservableCreate(ma.f<T> source) {
        super(Observable.create(emitter -> source.e(new a_2<>(emitter))));
    }

    /**
     * RxJava's CreateEmitter under the names the first commit casts to: h() = isDisposed,
     * b(v) = onNext, a(error) = onError, c(cancellable) = setCancellable, and under
     * CreateOperator.SourceEmitter isCancelled() and emit(v).
     */
    public static final class a_2<T> implements operators.CreateOperator.SourceEmitter<T> {
        private final ObservableEmitter<T> emitter;

        a_2(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        public boolean h() {
            return emitter.isDisposed();
        }

        public void b(T value) {
            emitter.onNext(value);
        }

        public void a(Throwable error) {
            emitter.onError(error);
        }

        public void c(Cancellable cancellable) {
            emitter.setCancellable(cancellable);
        }

        @Override
        public boolean isCancelled() {
            return h();
        }

        @Override
        public void emit(T value) {
            b(value);
        }
    }
}
