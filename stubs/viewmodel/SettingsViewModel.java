/** Stand-in for Google Mobile Ads' InterstitialAd (as SettingsActivity holds it): a loaded ad to show. */
package viewmodel;

import android.app.Activity;

public abstract class SettingsViewModel {
    /** show(activity) */
    public abstract void show(Activity activity);
}
