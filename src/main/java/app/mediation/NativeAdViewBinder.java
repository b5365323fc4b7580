/*
 * Fills the native ad layout from a remote native ad and shows it in the host fragment's
 * container. bindAdView wraps the remote ad and checks the fragment. It then inflates the layout,
 * checks that each required child exists and reads each ad field over Binder. Last, it registers
 * the views with NativeAdView, sets texts and visibility, and swaps the result into the container.
 * A missing child ends in a NullPointerException that names it. A detached fragment ends with the
 * remote ad destroyed and nothing shown.
 */
package app.mediation;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import adloader.NativeAdEvents;
import app.browser.util.BrowserUtils;
import app.ui.callbacks.ActionDispatcher;
import app.ui.callbacks.SpeechResultCallback;

import com.norvolor.R;
import com.norvolor.other.LeakHelper;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class NativeAdViewBinder extends NativeAdCallbackBase {
    /**
     * Listener given at construction. bindAdView casts it to SpeechResultCallback to reach the
     * host fragment and its container view, so any other listener type throws ClassCastException
     * there.
     */
    public final NativeAdEvents.LoadedListener holder;

    public NativeAdViewBinder(NativeAdEvents.LoadedListener holder) {
        this.holder = holder;
    }

    /**
     * Runs once for each loaded remote ad and keeps no state on this object between calls. A
     * second call inflates a fresh layout and replaces the earlier ad in the container.
     */
    @Override
    public final void bindAdView(RemoteNativeAd remoteAd) {
        NativeAdEvents.LoadedListener listener = this.holder;
        // This wrapper is what NativeAdView.setNativeAd receives at the end. Its remote field
        // serves every field read below, and its icon field supplies the image.
        MappedNativeAd nativeAd = new MappedNativeAd(remoteAd);
        // The holder must CollectionsKt a SpeechResultCallback, because its fragment and views serve as the
        // host.
        SpeechResultCallback speechResultCallback = (SpeechResultCallback) listener;
        Fragment fragment = speechResultCallback.fragment;
        // The container is cast to FrameLayout and only receives the inflated ad once every check
        // has passed.
        FrameLayout frameLayout = (FrameLayout) speechResultCallback.views;
        // With the fragment detached there is nowhere to show the ad, so the remote ad is
        // destroyed at once. A RemoteException from destroy is only logged, and the method returns
        // either way.
        if (BrowserUtils.isFragmentDetached(fragment)) {
            try {
                nativeAd.remote.destroy();
                return;
            } catch (RemoteException e) {
                AdLog.e("", e);
                return;
            }
        }
        // The layout is inflated only after the detach check, using the fragment's context.
        View adView = BrowserUtils.inflateLayout(fragment.requireContext(), R.layout.layout_native_ad);
        // Required children are looked up in turn; the first missing one is reported below.
        int missingId = R.id.ad_notification_view;
        // Each nested check sets missingId before its lookup, so a failed lookup leaves missingId
        // naming that view. For example, if R.id.cta is absent, missingId is R.id.cta when control
        // falls through to the throw at the end.
        if ((MaterialTextView) ViewBindings.findChildViewById(adView, R.id.ad_notification_view) != null) {
            missingId = R.id.background;
            // The notification view, background and top view are only checked for presence.
            // Nothing below reads them.
            if ((ConstraintLayout) ViewBindings.findChildViewById(adView, R.id.background) != null) {
                missingId = R.id.body;
                MaterialTextView bodyView = (MaterialTextView) ViewBindings.findChildViewById(adView, R.id.body);
                if (bodyView != null) {
                    missingId = R.id.cta;
                    MaterialButton callToActionView = (MaterialButton) ViewBindings.findChildViewById(adView, R.id.cta);
                    if (callToActionView != null) {
                        missingId = R.id.icon;
                        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(adView, R.id.icon);
                        if (iconView != null) {
                            missingId = R.id.media_view;
                            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(adView, R.id.media_view);
                            if (mediaView != null) {
                                // The root of the inflated layout must itself CollectionsKt a NativeAdView,
                                // or this cast throws.
                                NativeAdView nativeAdView = (NativeAdView) adView;
                                missingId = R.id.primary;
                                MaterialTextView headlineView = (MaterialTextView) ViewBindings.findChildViewById(adView, R.id.primary);
                                if (headlineView != null) {
                                    missingId = R.id.rating_bar;
                                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(adView, R.id.rating_bar);
                                    if (ratingBar != null) {
                                        missingId = R.id.secondary;
                                        MaterialTextView secondaryView = (MaterialTextView) ViewBindings.findChildViewById(adView,
                                                R.id.secondary);
                                        if (secondaryView != null) {
                                            missingId = R.id.top_view;
                                            if ((LinearLayout) ViewBindings.findChildViewById(adView, R.id.top_view) != null) {
                                                // Each field is read in its own try block. A failed
                                                // Binder call only logs and leaves that one value
                                                // null, and binding goes on with the others.
                                                String store = null;
                                                try {
                                                    store = nativeAd.remote.getStore();
                                                } catch (RemoteException e) {
                                                    AdLog.e("", e);
                                                }
                                                String advertiser = null;
                                                try {
                                                    advertiser = nativeAd.remote.getAdvertiser();
                                                } catch (RemoteException e) {
                                                    AdLog.e("", e);
                                                }
                                                String headline = null;
                                                try {
                                                    headline = nativeAd.remote.getHeadline();
                                                } catch (RemoteException e) {
                                                    AdLog.e("", e);
                                                }
                                                String body = null;
                                                try {
                                                    body = nativeAd.remote.getBody();
                                                } catch (RemoteException e) {
                                                    AdLog.e("", e);
                                                }
                                                String callToAction = null;
                                                try {
                                                    callToAction = nativeAd.remote.getCallToAction();
                                                } catch (RemoteException e) {
                                                    AdLog.e("", e);
                                                }
                                                Double starRating = null;
                                                try {
                                                    // A rating of -1.0 from the remote side leaves
                                                    // starRating null. Any other value, 0 included, is
                                                    // boxed and kept, and the display check further down
                                                    // decides whether it is shown.
                                                    double rating = nativeAd.remote.getStarRating();
                                                    if (rating != -1.0d) {
                                                        starRating = Double.valueOf(rating);
                                                    }
                                                } catch (RemoteException e) {
                                                    AdLog.e("", e);
                                                }
                                                // The icon comes from the wrapper rather than a
                                                // Binder call, and it may be null.
                                                NativeAdImage icon = nativeAd.icon;
                                                // Disabled so the bar only displays the rating and
                                                // takes no touch input.
                                                ratingBar.setEnabled(false);
                                                // The call-to-action, headline and media views are
                                                // registered in every case. The store, advertiser
                                                // and rating views are registered only in the
                                                // branches that use them.
                                                nativeAdView.setCallToActionView(callToActionView);
                                                nativeAdView.setHeadlineView(headlineView);
                                                nativeAdView.setMediaView(mediaView);
                                                secondaryView.setVisibility(View.VISIBLE);
                                                // Store and advertiser are fetched a second time.
                                                // These later values choose the branch below, while
                                                // the text placed in the secondary view comes from
                                                // the first reads.
                                                String currentStore = null;
                                                try {
                                                    currentStore = nativeAd.remote.getStore();
                                                } catch (RemoteException e) {
                                                    AdLog.e("", e);
                                                }
                                                String currentAdvertiser = null;
                                                try {
                                                    currentAdvertiser = nativeAd.remote.getAdvertiser();
                                                } catch (RemoteException e) {
                                                    AdLog.e("", e);
                                                }
                                                String secondaryText = "";
                                                // The store is chosen only when it is non-empty and
                                                // the advertiser is empty. Otherwise a non-empty
                                                // advertiser is used, and failing both the text
                                                // stays "". For example, store "S" with advertiser
                                                // null gives "S", while any non-empty advertiser
                                                // wins over the store.
                                                if (!TextUtils.isEmpty(currentStore) && TextUtils.isEmpty(currentAdvertiser)) {
                                                    nativeAdView.setStoreView(secondaryView);
                                                    secondaryText = store;
                                                } else if (!TextUtils.isEmpty(advertiser)) {
                                                    nativeAdView.setAdvertiserView(secondaryView);
                                                    secondaryText = advertiser;
                                                }
                                                headlineView.setText(headline);
                                                callToActionView.setText(callToAction);
                                                // A rating above 0 hides the secondary line and
                                                // shows the bar in its place. Null, 0 or a negative
                                                // value shows the secondary text and hides the bar.
                                                // For example, 4.5 shows four and a half stars,
                                                // while a remote -1.0, already turned into null,
                                                // takes the text branch.
                                                if (starRating == null || !(starRating.doubleValue() > 0.0d)) {
                                                    secondaryView.setText(secondaryText);
                                                    secondaryView.setVisibility(View.VISIBLE);
                                                    ratingBar.setVisibility(View.GONE);
                                                } else {
                                                    secondaryView.setVisibility(View.GONE);
                                                    ratingBar.setVisibility(View.VISIBLE);
                                                    ratingBar.setRating(starRating.floatValue());
                                                    nativeAdView.setStarRatingView(ratingBar);
                                                }
                                                // Without an icon the view is set to GONE, so it
                                                // takes no space in the layout.
                                                if (icon != null) {
                                                    iconView.setVisibility(View.VISIBLE);
                                                    iconView.setImageDrawable(icon.drawable);
                                                } else {
                                                    iconView.setVisibility(View.GONE);
                                                }
                                                bodyView.setText(body);
                                                nativeAdView.setBodyView(bodyView);
                                                // setNativeAd is called last, after every asset view
                                                // has been registered and filled.
                                                nativeAdView.setNativeAd(nativeAd);
                                                // Clearing the container first means it holds only
                                                // this ad's view and drops whatever an earlier call
                                                // added.
                                                frameLayout.removeAllViews();
                                                frameLayout.addView(adView);
                                                frameLayout.setVisibility(View.VISIBLE);
                                                // The dispatcher holding the ad is bound to the
                                                // fragment's view lifecycle owner, not the
                                                // fragment's own lifecycle, so it follows the
                                                // lifetime of the views that show the ad.
                                                LeakHelper.bind(fragment.getViewLifecycleOwner(), new ActionDispatcher(nativeAd, 0));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent. getResourceName gives the
        // package:type/entry form of the first missing id, and that goes into the exception
        // message.
        String resourceName = adView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
