/** Stand-in for the Fragmentation library's FragmentAnimator: {@code r} = enter, {@code s} = exit animation resources. */
package s4;

public class FragmentAnimator {
    public int r;
    public int s;
}
