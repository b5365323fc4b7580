/** Stand-in for RxJava's SingleCreate: runs the source with an emitter (Emitter) per
 * subscriber. */
package wa;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import reactive.AsyncSource;

public class SingleCreate<T> extends AsyncSource<T> {
    public SingleCreate(ma.SingleOnSubscribe<T> source) {
        super(Single.create(emitter -> source.subscribe(new Emitter<>(emitter))));
    }

    /** RxJava's SingleCreate emitter, the type the app casts to. */
    public static final class Emitter<T> implements ma.SingleEmitter<T> {
        private final SingleEmitter<T> emitter;

        Emitter(SingleEmitter<T> emitter) {
            this.emitter = emitter;
        }

        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        public void onError(Throwable error) {
            emitter.onError(error);
        }

        /**
         * Only these three calls pass through, unlike RxJava's SingleCreate emitter, which also
         * offers setCancellable, setDisposable and tryOnError.
         */
        public void onSuccess(T value) {
            emitter.onSuccess(value);
        }
    }
}
