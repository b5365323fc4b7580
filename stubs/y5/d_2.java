/** Stand-in for Google Mobile Ads' AdLoader: every request answers no fill, so no ad is ever shown. */
package y5;

import android.content.Context;

public class d_2 {
    public d_2(Context context, d6.m2_2 loader) {
    }

    /** loadAd(request): no fill; the app sets no AdListener, so nothing is told. */
    public void a(e_2 request) {
    }
}
