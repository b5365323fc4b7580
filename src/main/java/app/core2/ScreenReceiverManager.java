/*
 * Registers one shared receiver for screen-on, screen-off and user-present broadcasts. When a flag
 * says to defer, it keeps other receivers in a weak map instead of registering them with the
 * system, so that the shared receiver can feed them. register must run first: until it does,
 * deferRegistration is false and registerReceiver goes straight to the context. All three methods
 * synchronize on the manager, the same lock ScreenStateReceiver takes while dispatching.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import app.mediation.AdsFlag;

import java.util.WeakHashMap;

public final class ScreenReceiverManager {
    public boolean registered = false;
    public final ScreenStateReceiver screenReceiver;
    // When set, receivers are kept in pendingReceivers and fed by the shared screen receiver.
    public boolean deferRegistration;
    public final WeakHashMap<BroadcastReceiver, IntentFilter> pendingReceivers;
    public Context appContext;

    public ScreenReceiverManager() {
        this.pendingReceivers = new WeakHashMap<BroadcastReceiver, IntentFilter>();
        this.screenReceiver = new ScreenStateReceiver(this, 0);
    }

    @SuppressLint({"UnprotectedReceiver"})
    public final synchronized void register(Context context) {
        // Repeated calls do nothing; registered is set only after the system registration has
        // returned.
        if (registered) {
            return;
        }
        // The application context is kept for the shared receiver, and the given context is used
        // only when that is null.
        this.appContext = context.getApplicationContext();
        if (this.appContext == null) {
            this.appContext = context;
        }
        AdsFlag.loadFlags(appContext);
        // Unboxing the flag result throws if the lookup returns null.
        this.deferRegistration = (Boolean) d6.ClientSingleton.INSTANCE.flags.a(AdsFlag.SCREEN_RECEIVER_DEFER);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // The three-argument overload with flag value 4 is used only when the flag is set and the
        // device runs API 33 or later.
        if (((Boolean) d6.ClientSingleton.INSTANCE.flags.a(AdsFlag.RECEIVER_NOT_EXPORTED)).booleanValue() && Build.VERSION.SDK_INT >= 33) {
            this.appContext.registerReceiver(screenReceiver, intentFilter, 4);
        } else {
            this.appContext.registerReceiver(screenReceiver, intentFilter);
        }
        registered = true;
    }

    @SuppressLint({"UnprotectedReceiver"})
    public final synchronized void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (deferRegistration) {
            // Weak keys let a receiver that is no longer referenced drop out of the map without
            // unregistering, and only actions in the shared filter ever reach a pending receiver.
            pendingReceivers.put(broadcastReceiver, intentFilter);
            return;
        }
        AdsFlag.loadFlags(context);
        if (((Boolean) d6.ClientSingleton.INSTANCE.flags.a(AdsFlag.RECEIVER_NOT_EXPORTED)).booleanValue() && Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(broadcastReceiver, intentFilter, 4);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    public final synchronized void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // Only a receiver kept in pendingReceivers leaves the map; one registered with the context
        // before deferRegistration was set is unregistered there.
        if (deferRegistration && pendingReceivers.containsKey(receiver)) {
            pendingReceivers.remove(receiver);
        } else {
            context.unregisterReceiver(receiver);
        }
    }
}
