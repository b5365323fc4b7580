/** Stand-in for a Mobile Ads internal ad container: the frame and its spacer view, made on first use. */
package app.mediation;

import android.view.View;
import android.view.ViewGroup;

/**
 * Pairs an ad's frame, fixed at construction, with a spacer view that stays null until a caller
 * assigns it.
 */
public class AdFrameContainer {
    public final ViewGroup frame;
    public View spacer;

    public AdFrameContainer(ViewGroup t) {
        this.frame = t;
    }
}
