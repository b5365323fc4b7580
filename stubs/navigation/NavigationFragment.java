/** Stand-in for the Fragmentation library's SupportFragment as the base of the tab host. */
package navigation;

public class NavigationFragment extends r4.SupportFragment {
    /** Whether this fragment hosts the browser tabs. */
    public boolean isTabContainer() {
        return false;
    }
}
