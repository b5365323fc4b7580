/** Stand-in for the Mobile Ads client's IUnifiedNativeAdMapper: a mediated native ad's assets and tracking, as a Binder interface. */
package app.mediation;

import android.os.Bundle;
import android.os.IInterface;

import adclient.RemoteVideoController;
import wrapper.RemoteObjectWrapper;

import java.util.List;

/**
 * Unlike RemoteNativeAd, no method declares RemoteException, so callers have no checked failure to
 * handle.
 */
public interface UnifiedNativeAdMapper extends IInterface {
    String getHeadline();

    /**
     * A raw List, so the element type is unchecked and callers must cast each image.
     */
    List getImages();

    String getAdvertiser();

    /**
     * getImage and getIcon return the same kind of asset, because RemoteIcon extends RemoteImage.
     */
    RemoteImage getImage();

    String getPrice();

    String getBody();

    /** The rating, or -1 when the ad has none. */
    double getStarRating();

    String getCallToAction();

    String getStore();

    RemoteVideoController getVideoController();

    RemoteIcon getIcon();

    RemoteObjectWrapper getMediaViewWrapper();

    RemoteObjectWrapper getCoverImageWrapper();

    RemoteObjectWrapper getIconWrapper();

    Bundle getExtras();

    boolean hasVideoContent();

    boolean isMuted();

    void recordImpression();

    void trackView(RemoteObjectWrapper view);

    /**
     * Takes three wrapped objects in order: the view, then the clickable views, then the
     * non-clickable views.
     */
    void trackViews(RemoteObjectWrapper view, RemoteObjectWrapper clickableViews, RemoteObjectWrapper nonClickableViews);

    void untrackView(RemoteObjectWrapper view);

    float getMediaAspectRatio();

    float getRatingScale();

    float getVideoCurrentTime();
}
