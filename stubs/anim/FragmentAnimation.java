/** Stand-in for the Fragmentation library's FragmentAnimator(enter, exit). */
package anim;

public class FragmentAnimation extends s4.FragmentAnimator {
    public FragmentAnimation(int enter, int exit) {
        enter = enter;
        exit = exit;
    }
}
