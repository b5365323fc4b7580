/*
 * Runs cleanup work when an Android lifecycle owner is destroyed. Each bind method adds a new
 * observer to the owner, and at ON_DESTROY the stored action receives true. The dialog and
 * disposable helpers wrap dismiss and dispose calls in such an action.
 */
package com.norvolor.other;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.callbacks.ValueConsumer;

import io.reactivex.rxjava3.disposables.Disposable;

public class LeakHelper implements LifecycleObserver {

    public final ValueConsumer<Boolean> destroyAction;

    public static void bindDialog(LifecycleOwner activity, Dialog dialog) {
        activity.getLifecycle().addObserver(new LeakHelper(value -> dialog.dismiss()));
    }

    public static void bindDisposables(LifecycleOwner activity, Disposable... disposables) {
        // The varargs array is captured, so the disposables passed here are disposed in array
        // order at destroy.
        activity.getLifecycle().addObserver(new LeakHelper(k -> {
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
        }));
    }

    public static void bind(LifecycleOwner activity, ValueConsumer<Boolean> destroyAction) {
        activity.getLifecycle().addObserver(new LeakHelper(destroyAction));
    }

    public LeakHelper(ValueConsumer<Boolean> destroyAction) {
        this.destroyAction = destroyAction;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // A null action is allowed and makes the destroy callback do nothing.
        if (destroyAction != null)
            destroyAction.onValue(true);
    }
}
