/*
 * Binder stub that decodes rewarded-ad callback transactions and forwards them to the listener of
 * the RewardedCallbackImpl holder. Code 2 reports success, code 3 reports failure with a message
 * string, and code 4 reports an error parcel. Any other code returns false and is left for other
 * handling.
 */
package app.mediation;

import android.os.Parcel;

import adclient.AdErrorParcel;

public abstract class RewardedCallbackStub extends BinderStubBase implements RewardedCallback {
    public RewardedCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Each handled code casts this object to RewardedCallbackImpl, so a subclass of another
        // type throws ClassCastException.
        if (i == 2) {
            ((RewardedCallbackImpl) this).holder.listener.onSuccess();
        } else if (i == 3) {
            RewardedAdListener listener = ((RewardedCallbackImpl) this).holder.listener;
            String message = parcel.readString();
            ParcelUtils.finishReading(parcel);
            // The failure message is passed on with a fixed code of 0.
            listener.onFailure(0, message);
        } else if (i != 4) {
            return false;
        } else {
            AdErrorParcel error = (AdErrorParcel) ParcelUtils.readParcelable(parcel, AdErrorParcel.CREATOR);
            ParcelUtils.finishReading(parcel);
            RewardedAdListener listener = ((RewardedCallbackImpl) this).holder.listener;
            listener.onAdError(error);
        }
        // Only handled calls write the no-exception header, so the caller's reply reads as
        // success.
        parcel2.writeNoException();
        return true;
    }
}
