/** Stand-in for the Mobile Ads ad overlay: its overlay view. */
package app.mediation;

import android.view.View;

/**
 * Keeps an overlay's view, fixed at construction, and can be stored wherever an AdOverlayListener
 * is expected.
 */
public class AdOverlay implements AdOverlayListener {
    public final View overlayView;

    public AdOverlay(View t) {
        this.overlayView = t;
    }
}
