/** Stand-in for the Mobile Ads client call that makes an AdLoader builder for an ad unit. */
package d6;

import android.content.Context;

import app.mediation.AdapterCreator;

public class AdLoaderBuilderCall {
    public AdLoaderBuilderCall(Object clientApi, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    /** Runs the call: a new builder. */
    public Object d(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
