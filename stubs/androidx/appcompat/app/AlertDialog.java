/** Stand-in for AndroidX AlertDialog: the framework AlertDialog. */
package androidx.appcompat.app;

import android.content.Context;

/**
 * Extends the framework dialog, where AndroidX's AlertDialog extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }
}
