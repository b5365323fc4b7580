/** Stand-in for RxJava's CompletableCreate: runs the source with an emitter (Emitter)
 * per subscriber. */
package ta;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The source is the method that receives the emitter (MultiCallbackHandler.clearBrowsingData), which
 * completes it by hand through Emitter's fields, as RxJava's CreateEmitter.onComplete does.
 */
public final class CompletableCreate extends Completable {
    private final Consumer<ma.CompletableEmitter> source;

    public CompletableCreate(Consumer<ma.CompletableEmitter> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // The emitter gets only the downstream's onComplete, never its onError, whereas RxJava's
        // emitter holds the whole observer.
        Emitter emitter = new Emitter(observer::onComplete);
        observer.onSubscribe(emitter);
        try {
            source.accept(emitter);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // An error after disposal is dropped here, whereas RxJava hands it to
            // RxJavaPlugins.onError.
            if (emitter.getAndSet(qa.DisposableHelper.DISPOSED) != qa.DisposableHelper.DISPOSED) {
                observer.onError(error);
            }
        }
    }

    /** RxJava's CreateEmitter: holds the resource to dispose, or DISPOSED once finished; r is the
     * downstream. */
    public static final class Emitter extends AtomicReference<io.reactivex.rxjava3.disposables.Disposable> implements ma.CompletableEmitter, io.reactivex.rxjava3.disposables.Disposable {
        public final ma.CompletableObserver r;

        Emitter(ma.CompletableObserver r) {
            this.r = r;
        }

        @Override
        public void dispose() {
            io.reactivex.rxjava3.disposables.Disposable previous = getAndSet(qa.DisposableHelper.DISPOSED);
            if (previous != null && previous != qa.DisposableHelper.DISPOSED) {
                previous.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == qa.DisposableHelper.DISPOSED;
        }
    }
}
