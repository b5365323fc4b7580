/** Stand-in for the Mobile Ads client's IRewardedCallback: how a bidding adapter reports its rewarded-ad load. */
package app.mediation;

import android.os.IInterface;

/**
 * Adds nothing to IInterface, so asBinder is the only method an implementation must supply.
 */
public interface RewardedCallback extends IInterface {
}
