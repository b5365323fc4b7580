/** Stand-in for AndroidX TransitionManager. */
package s1;

import android.view.ViewGroup;

public final class TransitionManager {

    /** beginDelayedTransition: the next layout change under root is animated with the transition. */
    public static void beginDelayedTransition(ViewGroup root, Transition transition) {
        android.transition.TransitionManager.beginDelayedTransition(root, transition.transition);
    }
}
