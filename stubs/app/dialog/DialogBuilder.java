/** Stand-in for Material MaterialAlertDialogBuilder under the name DialogBuilder callers use. */
package app.dialog;

import android.content.Context;

public class DialogBuilder extends z7.MaterialAlertDialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
