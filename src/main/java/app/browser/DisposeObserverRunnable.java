/*
 * Run-once cleanup for the private-tab auto-close observer: it disposes the subscription currently
 * held in the shared reference, then detaches the observer from the process lifecycle registry.
 */
package app.browser;

import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.rxjava3.disposables.Disposable;
import app.browser.util.RxUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposeObserverRunnable implements Runnable {
  public final AtomicReference timerSubscription;
  public final LifecycleEventObserver observer;

  public DisposeObserverRunnable(AtomicReference reference, LifecycleEventObserver observer) {
    this.timerSubscription = reference;
    this.observer = observer;
  }

  @Override
  public final void run() {
    AtomicReference timerSubscription = this.timerSubscription;
    LifecycleEventObserver observer = this.observer;
    int NO_INDEX = TabsFragment.NO_INDEX;
    // The reference is read only at run time, so the subscription stored last is the one disposed.
    Disposable disposable = (Disposable) timerSubscription.get();
    RxUtils.disposeAll(disposable);
    androidx.lifecycle.ProcessLifecycleOwner.INSTANCE.registry.removeObserver(observer);
  }
}
