/** Stand-in for AndroidX TransitionManager (obfuscated name). */
package s1;

import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class m_2 {

    /** beginDelayedTransition: the next layout change under root is animated with the transition. */
    public static void a(ViewGroup root, n_2 transition) {
        TransitionManager.beginDelayedTransition(root, transition.transition);
    }
}
