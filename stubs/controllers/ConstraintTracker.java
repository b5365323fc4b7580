/** Stand-in for WorkManager's ConstraintTracker: reads one device state and watches it while controllers listen. */
package controllers;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import executor.TaskExecutor;

/**
 * The first listener reads the state and starts the watching, the last one leaving stops it.
 * Changes reach the listeners on the main thread.
 */
public abstract class ConstraintTracker<T> {
    protected final Context context;
    private final Executor mainThread;
    private final Set<ConstraintController<T>> listeners = new LinkedHashSet<>();
    private T state;

    protected ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.mainThread = taskExecutor.getMainThreadExecutor();
    }

    abstract T readSystemState();

    abstract void startTracking();

    abstract void stopTracking();

    /** Adds a listener and gives it the current state at once. */
    public synchronized void addListener(ConstraintController<T> listener) {
        if (listeners.add(listener)) {
            if (listeners.size() == 1) {
                state = readSystemState();
                startTracking();
            }
            listener.onConstraintChanged(state);
        }
    }

    public synchronized void removeListener(ConstraintController<T> listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            stopTracking();
        }
    }

    /** Keeps a new state and, when it differs, posts it to the listeners. */
    synchronized void setState(T newState) {
        if (Objects.equals(state, newState)) {
            return;
        }
        state = newState;
        List<ConstraintController<T>> targets = new ArrayList<>(listeners);
        mainThread.execute(() -> {
            for (ConstraintController<T> target : targets) {
                target.onConstraintChanged(newState);
            }
        });
    }
}
