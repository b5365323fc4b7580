/*
 * When run, adds the given observer to the process-wide lifecycle registry, so it receives app
 * foreground and background events.
 */
package app.browser;

import androidx.lifecycle.LifecycleEventObserver;

public final class RegisterObserverRunnable implements Runnable {
  public final LifecycleEventObserver observer;

  public RegisterObserverRunnable(LifecycleEventObserver observer) {
    this.observer = observer;
  }

  @Override
  public final void run() {
    LifecycleEventObserver observer = this.observer;
    int NO_INDEX = TabsFragment.NO_INDEX;
    androidx.lifecycle.ProcessLifecycleOwner.INSTANCE.registry.addObserver(observer);
  }
}
