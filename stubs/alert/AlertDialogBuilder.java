/** Stand-in for Material MaterialAlertDialogBuilder under the name AlertDialogBuilder callers use. */
package alert;

import android.content.Context;

public class AlertDialogBuilder extends z7.MaterialAlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
