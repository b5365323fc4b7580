/** Stand-in for AndroidX ShareCompat.IntentBuilder: builds a share intent. */
package e0;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import intents.IntentUtils;

public final class ShareIntentBuilder {
    /** The ACTION_SEND intent being built; callers put the text and type on it. */
    public final Intent intent;

    /** Marks the intent with the calling package and activity, under both AndroidX and support keys. */
    public ShareIntentBuilder(Activity activity) {
        this.intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        ComponentName component = activity.getComponentName();
        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", component);
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", component);
    }

    /** setChooserTitle from a string resource: only a chooser shows it, and a() builds none. */
    public ShareIntentBuilder setChooserTitle(int resId) {
        return this;
    }

    /**
     * getIntent: the share intent itself (no stream, so no clip data), which a caller may aim at one
     * app's package before starting it; without a package the system lets the user pick the app.
     */
    public Intent a() {
        intent.removeExtra(Intent.EXTRA_STREAM);
        IntentUtils.sanitize(intent);
        return intent;
    }
}
