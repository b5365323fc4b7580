/** Stand-in for Material BottomSheetDialog: a Dialog whose content sits at the bottom of the window. */
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomSheetDialog extends Dialog {
    /** edgeToEdgeEnabled, read from the theme by the caller; the stand-in does not draw behind bars. */
    public boolean D;

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        // Only pinned to the bottom; Material's sheet can also be dragged and swiped away.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        super.show();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
