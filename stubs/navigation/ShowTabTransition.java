/** Stand-in for the Fragmentation library's show/hide Action: shows one fragment of the manager and hides the rest. */
package navigation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class ShowTabTransition implements Runnable {
    private final TransitionRunner transitions;
    private final FragmentManager fm;
    private final Fragment fragment;

    public ShowTabTransition(TransitionRunner transitions, FragmentManager fm, Fragment fragment) {
        this.transitions = transitions;
        this.fm = fm;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        transitions.showOnly(fm, fragment);
    }
}
