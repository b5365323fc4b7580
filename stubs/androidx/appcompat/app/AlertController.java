/** Stand-in for AndroidX AlertController, for its AlertParams ({@link AlertParams}). */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    /**
     * AlertParams, the part of a builder's state callers write directly: {@code a} context,
     * {@code f} message, {@code k}/{@code l} neutral button text/listener, {@code m} cancelable
     * (also written as {@code cancelable}), {@code o}/{@code q} list items/listener.
     */
    public static class AlertParams {
        public final Context a;
        public CharSequence f;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;
        public boolean cancelable = true;
        public CharSequence[] o;
        public DialogInterface.OnClickListener q;

        public AlertParams(Context context) {
            this.a = context;
        }
    }
}
