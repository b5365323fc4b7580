/** Stand-in for Material MaterialAlertDialogBuilder under the name MaterialDialogBuilder callers use. */
package material;

import android.content.Context;

public class MaterialDialogBuilder extends z7.MaterialAlertDialogBuilder {
    public MaterialDialogBuilder(Context context) {
        super(context);
    }
}
