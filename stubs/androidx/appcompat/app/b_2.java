/** Stand-in for AndroidX AlertDialog under its obfuscated name: the framework AlertDialog; {@code j(which)} = getButton. */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

public class b_2 extends AlertDialog {
    public b_2(Context context) {
        super(context);
    }

    /** getButton. */
    public Button j(int which) {
        return getButton(which);
    }
}
