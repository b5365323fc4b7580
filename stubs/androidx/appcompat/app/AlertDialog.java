/** Stand-in for AndroidX AlertDialog: the framework AlertDialog; {@code j(which)} = getButton. */
package androidx.appcompat.app;

import android.content.Context;
import android.widget.Button;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    /** getButton. */
    public Button j(int which) {
        return getButton(which);
    }
}
