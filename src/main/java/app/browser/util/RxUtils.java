package app.browser.util;

import app.browser.CallbackConsumer;
import app.browser.CallbackRouter;
import app.browser.dialogs.RateOptionCallbacks;
import app.callbacks.ValueCallback2;
import app.tabs.CallbackTask;
import app.ui.CallbackHandler;
import app.ui.ColorItemBinder;
import app.ui.MultiTargetCallback;

import app.mediation.vh0;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RxUtils {

    /**
     * Starts a one-shot timer of the given delay and reports to the callback when it fires.
     */
    public static na.b_2 delayedCallback(long delayMillis, ValueCallback2<Boolean> callback) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        xa.b_2 scheduler = cb.a_2.a;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Negative delays are clamped to 0, so a delay of -50 fires at once.
        ma.d_2 timer = (new va.m_2(Math.max(delayMillis, 0L), scheduler))
                .i((cb.a_2.b))
                .e((la.b_2.a()));
        sa.h_2 observer = new sa.h_2<>(new CallbackTask(callback, 3),
                new MultiTargetCallback(callback, 4));
        timer.f(observer);
        return observer;
    }

    /**
     * Runs supplier through ColorItemBinder, sends the value to valueCallback and errors to
     * unimportantExceptionHandler, and observes on la.b_2.a().
     */
    public static <T> na.b_2 subscribeSafely(
            IoSupplier<T> supplier,
            CallbackRouter valueCallback,
            CallbackConsumer unimportantExceptionHandler) {
        ma.n_2 single = (new wa.a_2<>(new ColorItemBinder(supplier, 5))).c((cb.a_2.b));
        ma.i_2 mainThread = la.b_2.a();
        sa.e_2 observer = new sa.e_2<>(new RateOptionCallbacks(valueCallback),
                new CallbackHandler(unimportantExceptionHandler, 3));
        Objects.requireNonNull(observer, "observer is null");
        try {
            single.a(new wa.d_2<>(observer, mainThread));
            return observer;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            vh0.j(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    /**
     * Nullsafe wrapper around Disposable.dispose() that only calls it if Disposable.isDisposed()
     * returns false.
     */
    public static void disposeAll(na.b_2... which) {
        if (which == null) {
            return;
        }
        for (na.b_2 disposable : which) {
            if (disposable != null && !disposable.h()) {
                disposable.e();
            }
        }
    }

}
