/** Stand-in for RxJava's ObservableCreate: runs the source with an emitter (CreateEmitter)
 * per subscriber. */
package va;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Cancellable;

public class ObservableCreate<T> extends ma.Observable<T> {
    public ObservableCreate(ma.ObservableOnSubscribe<T> source) {
        super(Observable.create(emitter -> source.subscribe(new CreateEmitter<>(emitter))));
    }

    /**
     * RxJava's CreateEmitter, the type the app casts to, and under
     * CreateOperator.SourceEmitter isCancelled() and emit(v).
     */
    public static final class CreateEmitter<T> implements operators.CreateOperator.SourceEmitter<T> {
        private final ObservableEmitter<T> emitter;

        CreateEmitter(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        /**
         * No onComplete sits beside this, unlike RxJava's CreateEmitter, so a source given this
         * emitter can end the stream only through onError.
         */
        public void onNext(T value) {
            emitter.onNext(value);
        }

        public void onError(Throwable error) {
            emitter.onError(error);
        }

        public void setCancellable(Cancellable cancellable) {
            emitter.setCancellable(cancellable);
        }

        @Override
        public boolean isCancelled() {
            return isDisposed();
        }

        @Override
        public void emit(T value) {
            onNext(value);
        }
    }
}
