/** Stand-in for AndroidX ProcessLifecycleOwner: the one INSTANCE and its lifecycle registry. Started while any activity is started, stopped when none is.
 */
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    public final Lifecycle registry = new Lifecycle(this);
    private int started;

    private ProcessLifecycleOwner() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /** Told by every activity as it starts (true) and stops (false). */
    public void activityStarted(boolean start) {
        started += start ? 1 : -1;
        if (start && started == 1) {
            if (registry.getCurrentState() == Lifecycle.State.INITIALIZED) registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            // ON_RESUME follows at once here, while AndroidX waits for an activity to resume.
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (!start && started == 0) {
            // AndroidX sends these after a short delay so that a configuration change does not
            // stop the process, while here they come at once.
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
