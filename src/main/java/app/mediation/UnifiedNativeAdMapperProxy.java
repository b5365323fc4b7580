/*
 * Binder client for a unified native ad mapper. Each method fills a request parcel from
 * obtainRequest and sends it under a fixed transaction code. It then either reads one typed value
 * from the reply or reads nothing back. Reply parcels are recycled once read, so callers get plain
 * values, lists, bundles or interface proxies rather than parcels. Codes and argument order must
 * match the remote implementation.
 */
package app.mediation;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import adclient.RemoteVideoController;
import adclient.RemoteVideoControllerStub;
import wrapper.RemoteObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public final class UnifiedNativeAdMapperProxy extends BinderProxyBase implements UnifiedNativeAdMapper {
    public UnifiedNativeAdMapperProxy(IBinder binder) {
        // This descriptor must equal the one the remote stub checks, or calls will not CollectionsKt accepted
        // there.
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper", 0);
    }

    @Override
    public final boolean isMuted() {
        // Booleans come back as an int, where any nonzero value means true. hasVideoContent uses
        // the same encoding.
        Parcel reply = transactAndReply(18, obtainRequest());
        ClassLoader classLoader = ParcelUtils.classLoader;
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override
    public final RemoteObjectWrapper getCoverImageWrapper() {
        // The three wrapper getters differ only in code: 14 for cover image, 15 for icon and 13
        // for media view. WrapperReader pulls the wrapper out of the reply.
        return WrapperReader.readFromReply(transactAndReply(14, obtainRequest()));
    }

    @Override
    public final RemoteObjectWrapper getIconWrapper() {
        return WrapperReader.readFromReply(transactAndReply(15, obtainRequest()));
    }

    @Override
    public final RemoteObjectWrapper getMediaViewWrapper() {
        return WrapperReader.readFromReply(transactAndReply(13, obtainRequest()));
    }

    @Override
    public final List getImages() {
        Parcel reply = transactAndReply(3, obtainRequest());
        // The list is read with the shared class loader so that Parcelable elements can be
        // rebuilt. A null list written remotely comes back as null.
        ArrayList images = reply.readArrayList(ParcelUtils.classLoader);
        reply.recycle();
        return images;
    }

    @Override
    public final boolean hasVideoContent() {
        Parcel reply = transactAndReply(17, obtainRequest());
        ClassLoader classLoader = ParcelUtils.classLoader;
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override
    public final void recordImpression() {
        // Calls without a result use transactNoReply, and no reply value is read by this class.
        transactNoReply(19, obtainRequest());
    }

    @Override
    public final void trackView(RemoteObjectWrapper view) {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, view);
        transactNoReply(20, data);
    }

    @Override
    public final void trackViews(RemoteObjectWrapper view, RemoteObjectWrapper clickableViews, RemoteObjectWrapper nonClickableViews) {
        Parcel data = obtainRequest();
        // Arguments are written in the order view, clickable views, non-clickable views. The
        // remote side reads them by position, so reordering breaks the call.
        ParcelUtils.writeStrongInterface(data, view);
        ParcelUtils.writeStrongInterface(data, clickableViews);
        ParcelUtils.writeStrongInterface(data, nonClickableViews);
        transactNoReply(21, data);
    }

    @Override
    public final double getStarRating() {
        // The double is returned exactly as sent; no value is treated specially here.
        Parcel reply = transactAndReply(8, obtainRequest());
        double d = reply.readDouble();
        reply.recycle();
        return d;
    }

    @Override
    public final float getMediaAspectRatio() {
        Parcel reply = transactAndReply(23, obtainRequest());
        float f = reply.readFloat();
        reply.recycle();
        return f;
    }

    @Override
    public final float getRatingScale() {
        Parcel reply = transactAndReply(24, obtainRequest());
        float f = reply.readFloat();
        reply.recycle();
        return f;
    }

    @Override
    public final Bundle getExtras() {
        Parcel reply = transactAndReply(16, obtainRequest());
        // The bundle is rebuilt through ParcelUtils.readParcelable with Bundle.CREATOR.
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    @Override
    public final float getVideoCurrentTime() {
        Parcel reply = transactAndReply(25, obtainRequest());
        float f = reply.readFloat();
        reply.recycle();
        return f;
    }

    @Override
    public final RemoteVideoController getVideoController() {
        Parcel reply = transactAndReply(11, obtainRequest());
        // The reply holds a binder, which asInterface turns into a callable video controller.
        // getIcon and getImage follow the same pattern with their own stub types.
        RemoteVideoController videoController = RemoteVideoControllerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return videoController;
    }

    @Override
    public final RemoteIcon getIcon() {
        Parcel reply = transactAndReply(12, obtainRequest());
        RemoteIcon icon = RemoteIconStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return icon;
    }

    @Override
    public final String getBody() {
        Parcel reply = transactAndReply(7, obtainRequest());
        // The text getters share one shape and differ only in code: 2 for headline, 4 for
        // advertiser, 6 for price, 7 for body, 9 for call to action and 10 for store.
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final RemoteImage getImage() {
        Parcel reply = transactAndReply(5, obtainRequest());
        RemoteImage image = RemoteImageStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return image;
    }

    @Override
    public final String getCallToAction() {
        Parcel reply = transactAndReply(9, obtainRequest());
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final String getHeadline() {
        Parcel reply = transactAndReply(2, obtainRequest());
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final String getAdvertiser() {
        Parcel reply = transactAndReply(4, obtainRequest());
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final String getPrice() {
        Parcel reply = transactAndReply(6, obtainRequest());
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final String getStore() {
        Parcel reply = transactAndReply(10, obtainRequest());
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final void untrackView(RemoteObjectWrapper view) {
        Parcel data = obtainRequest();
        ParcelUtils.writeStrongInterface(data, view);
        // Code 22 pairs with trackView's code 20 and takes the same single wrapper argument.
        transactNoReply(22, data);
    }
}
