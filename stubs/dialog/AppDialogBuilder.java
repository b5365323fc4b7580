/** Stand-in for Material MaterialAlertDialogBuilder under the name AppDialogBuilder callers use. */
package dialog;

import android.content.Context;

public class AppDialogBuilder extends z7.MaterialAlertDialogBuilder {
    public AppDialogBuilder(Context context) {
        super(context);
    }
}
