/** Stand-in for a Mobile Ads internal ad container (obfuscated): the frame t and its spacer view w, made on first use. */
package app.mediation;

import android.view.View;
import android.view.ViewGroup;

public class AdFrameContainer {
    public final ViewGroup t;
    public View w;

    public AdFrameContainer(ViewGroup t) {
        this.t = t;
    }
}
