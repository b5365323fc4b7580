/** Stand-in for Material MaterialSharedAxis: a visibility transition along an axis. The app builds one and
 * never runs it, so the stand-in draws no animation of its own.
 */
package q8;

import android.transition.Visibility;

public class MaterialSharedAxis extends Visibility {
    /** The duration in milliseconds. */
    public long t;

    /**
     * The axis and direction are ignored here; Material's class animates along them.
     */
    public MaterialSharedAxis(int axis, boolean forward) {
    }

    @Override
    public long getDuration() {
        return t;
    }

}
