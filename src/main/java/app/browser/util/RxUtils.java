/*
 * Helpers that start RxJava pipelines and let callers stop them. delayedCallback and
 * subscribeSafely each return their observer, which the caller keeps as the Disposable. disposeAll
 * later disposes any number of these in one call.
 */
package app.browser.util;

import app.browser.CallbackConsumer;
import app.browser.CallbackRouter;
import app.browser.dialogs.RateOptionCallbacks;
import app.callbacks.ValueConsumer;
import app.tabs.CallbackTask;
import app.ui.CallbackHandler;
import app.ui.ColorItemBinder;
import app.ui.MultiTargetCallback;

import app.mediation.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RxUtils {

    /**
     * Starts a one-shot timer of the given delay and reports to the callback when it fires.
     */
    public static io.reactivex.rxjava3.disposables.Disposable delayedCallback(long delayMillis, ValueConsumer<Boolean> callback) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        ma.Scheduler scheduler = cb.Schedulers.COMPUTATION;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // A negative delay is clamped to 0, so it fires as soon as it can; example: -5 becomes 0.
        ma.Observable timer = (new va.ObservableTimer(Math.max(delayMillis, 0L), scheduler))
                .i((cb.Schedulers.IO))
                .e((la.AndroidSchedulers.mainThread()));
        sa.LambdaObserver observer = new sa.LambdaObserver<>(new CallbackTask(callback, 3),
                new MultiTargetCallback(callback, 4));
        timer.f(observer);
        return observer;
    }

    /**
     * Runs supplier through ColorItemBinder, sends the value to valueCallback and errors to
     * unimportantExceptionHandler, and observes on la.AndroidSchedulers.a().
     */
    public static <T> io.reactivex.rxjava3.disposables.Disposable subscribeSafely(
            IoSupplier<T> supplier,
            CallbackRouter valueCallback,
            CallbackConsumer unimportantExceptionHandler) {
        // ColorItemBinder wraps the supplier for SingleCreate, and subscribeOn with IO makes that
        // work run on the IO scheduler.
        ma.SingleSource single = (new wa.SingleCreate<>(new ColorItemBinder(supplier, 5))).subscribeOn((cb.Schedulers.IO));
        ma.Scheduler mainThread = la.AndroidSchedulers.mainThread();
        sa.ConsumerSingleObserver observer = new sa.ConsumerSingleObserver<>(new RateOptionCallbacks(valueCallback),
                new CallbackHandler(unimportantExceptionHandler, 3));
        Objects.requireNonNull(observer, "observer is null");
        try {
            // ObserveOnSingleObserver passes the result or error to the observer on the main
            // thread, not on the IO thread.
            single.a(new wa.ObserveOnSingleObserver<>(observer, mainThread));
            return observer;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            RxJavaPlugins.j(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    /**
     * Nullsafe wrapper around Disposable.dispose() that only calls it if Disposable.isDisposed()
     * returns false.
     */
    public static void disposeAll(io.reactivex.rxjava3.disposables.Disposable... which) {
        // Example: disposeAll(a, null, b) with a already disposed calls only b.dispose().
        if (which == null) {
            return;
        }
        for (io.reactivex.rxjava3.disposables.Disposable disposable : which) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

}
