/** Stand-in for AndroidX AlertController, for its AlertParams ({@link AlertParams}). */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Only AlertParams is here; AndroidX's AlertController also installs the dialog's views and
 * buttons.
 */
public class AlertController {
    /**
     * AlertParams, the part of a builder's state callers write directly: the context, message,
     * neutral button text and listener, {@code m} cancelable (also written as {@code cancelable}),
     * and list items and listener.
     */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mMessage;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        public boolean m = true;
        public boolean cancelable = true;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
