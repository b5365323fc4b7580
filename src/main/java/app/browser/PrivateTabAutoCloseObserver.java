/*
 * Lifecycle observer that runs closeTimer only while its host is stopped. On ON_STOP, when
 * getTabs(true) is not empty, it subscribes a CallbackObserver wrapping onComplete and stores it
 * in timerSubscription. On ON_START it disposes whatever is stored there, and it ignores all other
 * events.
 */
package app.browser;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.Disposable;
import pa.Action;
import observers.CallbackObserver;
import app.browser.util.RxUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the timer running only while the host is stopped. Start cancels it, and stop re-arms it
 * when private tabs are open.
 */
public final class PrivateTabAutoCloseObserver implements LifecycleEventObserver {
  public final TabsFragment host;
  /**
   * Passed in through the constructor, so it is shared with the caller. It holds the current
   * timer's observer, the handle that is disposed on the next start or stop.
   */
  public final AtomicReference timerSubscription;
  public final io.reactivex.rxjava3.core.CompletableSource closeTimer;
  /**
   * Runs when closeTimer completes, which happens only if the host stays stopped until then.
   */
  public final Action onComplete;

  public PrivateTabAutoCloseObserver(
          TabsFragment tabsFragment, AtomicReference atomicReference, io.reactivex.rxjava3.core.CompletableSource completable, Action observer) {
      this.host = tabsFragment;
      this.timerSubscription = atomicReference;
      this.closeTimer = completable;
      this.onComplete = observer;
  }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        TabsFragment host = this.host;
        AtomicReference timerSubscription = this.timerSubscription;
        io.reactivex.rxjava3.core.CompletableSource closeTimer = this.closeTimer;
        Action onComplete = this.onComplete;
        int NO_INDEX = TabsFragment.NO_INDEX;
        // A null host fails here, before any event is handled.
        Objects.requireNonNull(host);

        if (event == Lifecycle.Event.ON_START) {
            Disposable disposable = (Disposable) timerSubscription.get();
            // Coming back to the foreground disposes any pending timer.
            RxUtils.disposeAll(disposable);
        } else if (event == Lifecycle.Event.ON_STOP) {
            Disposable disposable = (Disposable) timerSubscription.get();
            // The earlier timer is disposed first so at most one subscription is live.
            RxUtils.disposeAll(disposable);
            if (!host.getTabs(true).isEmpty()) {
                Objects.requireNonNull(closeTimer);
                // Both checks run before subscribing, and the message names the second one if it
                // fails.
                Objects.requireNonNull(onComplete, "onComplete is null");
                CallbackObserver observer = new CallbackObserver(onComplete);
                // Subscribing comes before storing, so a source that completes at once runs
                // onComplete before the observer is set.
                closeTimer.subscribe(observer);
                // Storing the observer lets a later ON_START or DisposeObserverRunnable cancel it.
                timerSubscription.set(observer);
            }
        }
    }
}
