/** Stand-in for the Mobile Ads ad overlay (obfuscated): the overlay view t. */
package app.mediation;

import android.view.View;

public class s80 implements n80 {
    public final View t;

    public s80(View t) {
        this.t = t;
    }
}
