/** Stand-in for Google Mobile Ads' NativeAdView: a plain FrameLayout that records its asset views and ad. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeAdView extends FrameLayout {
    public final Map<String, View> assets = new HashMap<>();
    public adloader.NativeAdEvents nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
        assets.put("callToAction", view);
    }

    public void setHeadlineView(View view) {
        assets.put("headline", view);
    }

    public void setMediaView(MediaView view) {
        assets.put("media", view);
    }

    public void setStoreView(View view) {
        assets.put("store", view);
    }

    public void setAdvertiserView(View view) {
        assets.put("advertiser", view);
    }

    public void setStarRatingView(View view) {
        assets.put("starRating", view);
    }

    public void setBodyView(View view) {
        assets.put("body", view);
    }

    /**
     * The ad is only stored here, while the Mobile Ads view registers it to track impressions and
     * clicks on its asset views.
     */
    public void setNativeAd(adloader.NativeAdEvents nativeAd) {
        this.nativeAd = nativeAd;
    }
}
