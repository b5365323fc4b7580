/** Stand-in for AndroidX ConstraintLayout's Flow: names the views it chains (the chain itself is not laid out). */
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintHelper;

public class Flow extends ConstraintHelper {

    public Flow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
