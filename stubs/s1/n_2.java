/** Stand-in for AndroidX Transition (obfuscated name): wraps the framework transition it stands for. */
package s1;

import android.transition.Transition;

public class n_2 {
    final Transition transition;

    n_2(Transition transition) {
        this.transition = transition;
    }

    /** setDuration in milliseconds. */
    public n_2 L(long duration) {
        transition.setDuration(duration);
        return this;
    }
}
