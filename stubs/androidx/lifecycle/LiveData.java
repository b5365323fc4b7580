/** Stand-in for AndroidX LiveData: a value delivered on the main thread to observers whose owner is started. */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each observer is active while its owner is at least STARTED and is dropped at DESTROYED. An
 * observer that becomes active gets the latest value it has not seen. Subclasses learn through
 * onActive/onInactive when the first observer becomes active and the last one stops being so.
 */
public class LiveData<T> {
    private final Map<Observer, Binding> observers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int activeCount;
    private int version = -1;
    private Object data;

    public void observe(LifecycleOwner owner, Observer observer) {
        // The same observer with another owner is ignored silently, while AndroidX throws
        // IllegalArgumentException.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
                || observers.containsKey(observer)) return;
        Binding binding = new Binding(owner, observer);
        observers.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    /** Sets the value on the main thread and delivers it to the active observers. */
    protected void setValue(T value) {
        // There is no main-thread check here, unlike AndroidX, which throws off the main thread.
        version++;
        data = value;
        for (Binding binding : new ArrayList<>(observers.values())) {
            binding.deliver();
        }
    }

    /** Sets the value from any thread: it is handed to the main looper. */
    protected void postValue(T value) {
        // Each post is delivered in turn, while AndroidX keeps only the last value posted before
        // the main looper runs it.
        mainHandler.post(() -> setValue(value));
    }

    /** Called when the number of active observers goes from 0 to 1. */
    protected void onActive() {
    }

    /** Called when the number of active observers goes from 1 to 0. */
    protected void onInactive() {
    }

    /** Ties one observer to its owner's lifecycle. */
    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer observer;
        boolean active;
        int seenVersion = -1;

        Binding(LifecycleOwner owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                observers.remove(observer);
                owner.getLifecycle().removeObserver(this);
            }
            boolean nowActive = state.isAtLeast(Lifecycle.State.STARTED);
            if (nowActive == active) return;
            active = nowActive;
            activeCount += active ? 1 : -1;
            if (active && activeCount == 1) onActive();
            if (!active && activeCount == 0) onInactive();
            deliver();
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            if (!active || seenVersion >= version) return;
            seenVersion = version;
            observer.onChanged(data);
        }
    }
}
