/** Stand-in for the Mobile Ads client's AdLoader builder; its calls cross a binder, so they may throw RemoteException. */
package d6;

import android.os.RemoteException;

import app.mediation.NativeAdCallbackBase;

public class AdLoaderBuilder {
    /** forNativeAd(listener): no ad is ever filled, so the listener is never called and not kept. */
    public void forNativeAd(NativeAdCallbackBase listener) throws RemoteException {
    }

    public ClientAdLoader build() throws RemoteException {
        return new ClientAdLoader(new LoaderParams());
    }
}
