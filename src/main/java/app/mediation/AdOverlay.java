/** Stand-in for the Mobile Ads ad overlay (obfuscated): the overlay view t. */
package app.mediation;

import android.view.View;

public class AdOverlay implements AdOverlayListener {
    public final View t;

    public AdOverlay(View t) {
        this.t = t;
    }
}
