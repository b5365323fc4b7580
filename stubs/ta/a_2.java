/** Stand-in for RxJava's CompletableCreate (obfuscated name): runs the source with an emitter (a_3)
 * per subscriber. */
package ta;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The source is the method that receives the emitter (MultiCallbackHandler.clearBrowsingData), which
 * completes it by hand through a_3's fields, as RxJava's CreateEmitter.onComplete does.
 */
public final class a_2 extends Completable {
    private final Consumer<ma.a_2> source;

    public a_2(Consumer<ma.a_2> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        a_3 emitter = new a_3(observer::onComplete);
        observer.onSubscribe(emitter);
        try {
            source.accept(emitter);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            if (emitter.getAndSet(qa.b_2.DISPOSED) != qa.b_2.DISPOSED) {
                observer.onError(error);
            }
        }
    }

    /** RxJava's CreateEmitter: holds the resource to dispose, or DISPOSED once finished; r is the
     * downstream. */
    public static final class a_3 extends AtomicReference<na.b_2> implements ma.a_2, na.b_2 {
        public final ma.b_2 r;

        a_3(ma.b_2 r) {
            this.r = r;
        }

        @Override
        public void dispose() {
            na.b_2 previous = getAndSet(qa.b_2.DISPOSED);
            if (previous != null && previous != qa.b_2.DISPOSED) {
                previous.e();
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == qa.b_2.DISPOSED;
        }
    }
}
