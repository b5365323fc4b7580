/** Stand-in for Material MaterialAlertDialogBuilder under the name AlertDialogBuilder callers use. */
package alert;

import android.content.Context;

public class AlertDialogBuilder extends z7.b_2 {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
