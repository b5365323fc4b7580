/** Stand-in for the Mobile Ads client's NativeAd.Image: an image asset's drawable. */
package app.mediation;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    /**
     * Public and never set by this class, so it stays null until a caller assigns it.
     */
    public Drawable drawable;
}
