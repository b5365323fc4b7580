/** Stand-in for RxJava's CompletableCreate: runs the source with an emitter (a_3)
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
public final class CompletableCreate extends Completable {
    private final Consumer<ma.CompletableEmitter> source;

    public CompletableCreate(Consumer<ma.CompletableEmitter> source) {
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
            if (emitter.getAndSet(qa.DisposableHelper.DISPOSED) != qa.DisposableHelper.DISPOSED) {
                observer.onError(error);
            }
        }
    }

    /** RxJava's CreateEmitter: holds the resource to dispose, or DISPOSED once finished; r is the
     * downstream. */
    public static final class a_3 extends AtomicReference<na.Disposable> implements ma.CompletableEmitter, na.Disposable {
        public final ma.CompletableObserver r;

        a_3(ma.CompletableObserver r) {
            this.r = r;
        }

        @Override
        public void dispose() {
            na.Disposable previous = getAndSet(qa.DisposableHelper.DISPOSED);
            if (previous != null && previous != qa.DisposableHelper.DISPOSED) {
                previous.e();
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == qa.DisposableHelper.DISPOSED;
        }
    }
}
