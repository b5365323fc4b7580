/*
 * Starts loading an interstitial ad with the interstitial_id string resource, and when the load
 * reports a result, stores the ad on the callback.
 */
package app.ui.callbacks;

import android.content.Context;

import com.norvolor.R;
import com.norvolor.activity.SettingsActivity;

import app.tab.TabDao;

import y5.AdRequest;

import interstitial.InterstitialAd;

public final class InterstitialAdLoader {

	public static void loadInterstitial(Context context, AdCallback<? super InterstitialAd> callback) {
		try {
			if(context == null) {
				// A null context, or any other exception raised while starting the load, is caught
				// and dropped, so the callback is never reached.
				throw new Exception("context cannot be null");
			}
			String id = context.getString(R.string.interstitial_id);
			AdRequest.Builder builder = new AdRequest.Builder();
			TabDao tabDao = new TabDao() {
				@Override
				public final void onLoaded(final Object loaded) {
					InterstitialAd ad = (InterstitialAd) loaded;
					// The cast accepts only a SettingsActivity as the callback.
					if (callback != null)
						((SettingsActivity)callback).model = ad;
				}
			};
			InterstitialAd.load(context, id, new AdRequest(builder), tabDao);
		} catch(Exception ignored) {
		}
	}
}
