/** Stand-in for AndroidX ProcessLifecycleOwner: {@code z} = the instance,
 * {@code w} = its lifecycle. Started while any activity is started, stopped when none is.
 */
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner z = new ProcessLifecycleOwner();

    public final Lifecycle w = new Lifecycle(this);
    private int started;

    private ProcessLifecycleOwner() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return w;
    }

    /** Told by every activity as it starts (true) and stops (false). */
    public void activityStarted(boolean start) {
        started += start ? 1 : -1;
        if (start && started == 1) {
            if (w.getCurrentState() == Lifecycle.State.INITIALIZED) w.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            w.handleLifecycleEvent(Lifecycle.Event.ON_START);
            w.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (!start && started == 0) {
            w.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            w.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
