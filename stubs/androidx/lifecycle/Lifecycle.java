/** Stand-in for AndroidX Lifecycle together with its LifecycleRegistry: one owner's state and its observers. */
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the owner's state and walks every observer through the events between its own state and
 * the owner's, so an observer added late still sees ON_CREATE, ON_START ... in order.
 */
public class Lifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    /** Events that lead up from INITIALIZED, CREATED, STARTED, and down from CREATED, STARTED, RESUMED. */
    private static final Event[] UP = {Event.ON_CREATE, Event.ON_START, Event.ON_RESUME};
    private static final Event[] DOWN = {Event.ON_DESTROY, Event.ON_STOP, Event.ON_PAUSE};

    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public State getCurrentState() {
        return state;
    }

    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync();
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    /** Moves the owner to the state the event leads to and tells every observer. */
    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            default: state = State.DESTROYED;
        }
        sync();
    }

    private void sync() {
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            State at;
            // An observer removed by an earlier callback of this round is skipped.
            while ((at = observers.get(observer)) != null && at != state) {
                boolean up = at.compareTo(state) < 0;
                Event event = up ? UP[at.ordinal() - 1] : DOWN[at.ordinal() - 2];
                observers.put(observer, up ? State.values()[at.ordinal() + 1]
                        : at == State.CREATED ? State.DESTROYED : State.values()[at.ordinal() - 1]);
                dispatch(observer, event);
            }
        }
    }

    /** Calls onStateChanged, or the observer's methods annotated with this event (or ON_ANY). */
    private void dispatch(LifecycleObserver observer, Event event) {
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
            return;
        }
        for (Method method : observer.getClass().getMethods()) {
            OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
            if (on == null || (on.value() != event && on.value() != Event.ON_ANY)) continue;
            Object[] args = {owner, event};
            try {
                method.invoke(observer, java.util.Arrays.copyOf(args, method.getParameterCount()));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
