/** Stand-in for AndroidX Transition: wraps the framework transition it stands for. */
package s1;

public class Transition {
    final android.transition.Transition transition;

    Transition(android.transition.Transition transition) {
        this.transition = transition;
    }

    /** setDuration in milliseconds. */
    public Transition setDuration(long duration) {
        transition.setDuration(duration);
        return this;
    }
}
