/** Stand-in for the Mobile Ads client's rewarded-ad load callback of a bidding adapter. */
package app.mediation;

import adclient.AdErrorParcel;

/**
 * A load is reported through one of three calls: onSuccess, onFailure with a code and a message,
 * or onAdError with a full error parcel.
 */
public interface RewardedAdListener {
    void onSuccess();

    /** A failure that came as a message; code is 0 when the adapter gave none. */
    void onFailure(int code, String message);

    void onAdError(AdErrorParcel error);
}
