package app.browser;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import disposables.Disposable;
import functions.Action;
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
  public final AtomicReference reference;
  public final androidx.fragment.app.x_2 subscriptions;
  public final Action onComplete;

  public PrivateTabAutoCloseObserver(
          TabsFragment tabsFragment, AtomicReference atomicReference, androidx.fragment.app.x_2 completable, Action observer) {
      this.host = tabsFragment;
      this.reference = atomicReference;
      this.subscriptions = completable;
      this.onComplete = observer;
  }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        TabsFragment host = this.host;
        AtomicReference reference = this.reference;
        androidx.fragment.app.x_2 subscriptions = this.subscriptions;
        Action onComplete = this.onComplete;
        int NO_INDEX = TabsFragment.NO_INDEX;
        Objects.requireNonNull(host);

        if (event == Lifecycle.Event.ON_START) {
            Disposable disposable = (Disposable) reference.get();
            // Coming back to the foreground disposes any pending timer.
            RxUtils.disposeAll(disposable);
        } else if (event == Lifecycle.Event.ON_STOP) {
            Disposable disposable = (Disposable) reference.get();
            // The earlier timer is disposed first so at most one subscription is live.
            RxUtils.disposeAll(disposable);
            if (!host.getTabs(true).isEmpty()) {
                Objects.requireNonNull(subscriptions);
                Objects.requireNonNull(onComplete, "onComplete is null");
                CallbackObserver observer = new CallbackObserver(onComplete);
                subscriptions.k(observer);
                // Storing the observer lets a later ON_START or DisposeObserverRunnable cancel it.
                reference.set(observer);
            }
        }
    }
}
