/** Stand-in for RxJava's SingleCreate: runs the source with an emitter (a_3) per
 * subscriber; c = subscribeOn. */
package wa;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import reactive.AsyncSource;

public class SingleCreate<T> extends AsyncSource<T> {
    public SingleCreate(ma.SingleOnSubscribe<T> source) {
        super(Single.create(emitter -> source.e(new a_3<>(emitter))));
    }

    public final AsyncSource<T> c(ma.Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    /** RxJava's SingleCreate emitter under the names the first commit casts to: h() = isDisposed, a
     * = onError, b = onSuccess. */
    public static final class a_3<T> implements ma.SingleEmitter<T> {
        private final SingleEmitter<T> emitter;

        a_3(SingleEmitter<T> emitter) {
            this.emitter = emitter;
        }

        public boolean h() {
            return emitter.isDisposed();
        }

        public void a(Throwable error) {
            emitter.onError(error);
        }

        public void b(T value) {
            emitter.onSuccess(value);
        }
    }
}
