/** Stand-in for the Fragmentation library's default animator; the caller sets its animations. */
package s4;

public class DefaultAnimator extends FragmentAnimator {
}
