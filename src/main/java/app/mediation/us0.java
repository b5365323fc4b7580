/** Stand-in for a Mobile Ads internal ad container (obfuscated): the frame t and its spacer view w, made on first use. */
package app.mediation;

import android.view.View;
import android.view.ViewGroup;

public class us0 {
    public final ViewGroup t;
    public View w;

    public us0(ViewGroup t) {
        this.t = t;
    }
}
