/** Stand-in for Google Mobile Ads' AdLoader: every request answers no fill, so no ad is ever shown. */
package y5;

import android.content.Context;

public class AdLoader {
    public AdLoader(Context context, d6.ClientAdLoader loader) {
    }

    /** loadAd(request): no fill; the app sets no AdListener, so nothing is told. */
    public void loadAd(AdRequest request) {
    }
}
