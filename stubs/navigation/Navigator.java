/** Stand-in for the Fragmentation library's SupportFragmentDelegate under the name Navigator: {@link r4.SupportFragmentDelegate} with the names TabsFragment and the panel use. */
package navigation;

import androidx.fragment.app.FragmentManager;

public class Navigator extends r4.SupportFragmentDelegate {
    public final TransitionRunner transitions;

    public Navigator(r4.SupportFragment owner) {
        this(owner, new TransitionRunner(owner));
    }

    private Navigator(r4.SupportFragment owner, TransitionRunner transitions) {
        super(owner, transitions);
        this.transitions = transitions;
    }

    public FragmentManager fragmentManager() {
        return b();
    }

    /** pop: takes the owner off its stack. */
    public void refresh() {
        owner.pop();
    }
}
