/** Stand-in for the Fragmentation library's FragmentAnimator: the enter and exit animation resources. */
package s4;

public class FragmentAnimator {
    public int enter;
    public int exit;
}
