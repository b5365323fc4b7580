/** Stand-in for the Fragmentation library's SupportFragmentDelegate under the name Navigator: {@link r4.i_2} with the names TabsFragment and the panel use. */
package navigation;

import androidx.fragment.app.i0_2;

public class Navigator extends r4.i_2 {
    public final TransitionRunner transitions;

    public Navigator(r4.g_2 owner) {
        this(owner, new TransitionRunner(owner));
    }

    private Navigator(r4.g_2 owner, TransitionRunner transitions) {
        super(owner, transitions);
        this.transitions = transitions;
    }

    public i0_2 fragmentManager() {
        return b();
    }

    /** pop: takes the owner off its stack. */
    public void refresh() {
        owner.b1();
    }
}
