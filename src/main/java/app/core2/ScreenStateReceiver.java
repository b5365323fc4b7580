/*
 * Broadcast receiver with two behaviours chosen by kind. Kind 0 passes a broadcast on to those
 * pending receivers of a ScreenReceiverManager whose filters match the action. Any other kind
 * calls e on a ScreenStateObserver target.
 */
package app.core2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import app.mediation.ScreenStateObserver;

import java.util.ArrayList;
import java.util.Map;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ScreenStateReceiver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ScreenReceiverManager screenReceiverManager = (ScreenReceiverManager) target;
                synchronized (screenReceiverManager) {
                    // Matches are gathered first and called afterwards, so a receiver that
                    // unregisters itself in onReceive changes the map only after iteration has
                    // ended; because the lock is reentrant, that call does not block.
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : screenReceiverManager.pendingReceivers.entrySet()) {
                        // For example, a SCREEN_OFF intent reaches only the receivers whose filter
                        // lists SCREEN_OFF.
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            BroadcastReceiver receiver = (BroadcastReceiver) entry.getKey();
                            arrayList.add(receiver);
                        }
                    }
                    int size = arrayList.size();
                    int i = 0;
                    while (i < size) {
                        Object obj = arrayList.get(i);
                        i++;
                        ((BroadcastReceiver) obj).onReceive(context, intent);
                    }
                }
                return;
            default:
                // A target of any other class throws ClassCastException here.
                ScreenStateObserver owner = (ScreenStateObserver) target;
                Handler handler = ScreenStateObserver.D;
                owner.e();
        }
    }
}
