/** Stand-in for WorkManager's BroadcastReceiverConstraintTracker: a state read from system broadcasts. */
package controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.function.Function;

import executor.TaskExecutor;

/** The state is read from the last (sticky) broadcast, or from none, by the reader. */
final class BroadcastTracker<T> extends ConstraintTracker<T> {
    private final IntentFilter filter;
    private final Function<Intent, T> reader;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(reader.apply(intent));
        }
    };

    BroadcastTracker(Context context, TaskExecutor taskExecutor, IntentFilter filter, Function<Intent, T> reader) {
        super(context, taskExecutor);
        this.filter = filter;
        this.reader = reader;
    }

    @Override
    T readSystemState() {
        return reader.apply(context.registerReceiver(null, filter));
    }

    @Override
    void startTracking() {
        context.registerReceiver(receiver, filter);
    }

    @Override
    void stopTracking() {
        context.unregisterReceiver(receiver);
    }
}
