/** Stand-in for AndroidX AppCompatEditText: the framework EditText, inflated from layouts. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AppCompatEditText extends EditText {
    /**
     * Only this constructor exists; AndroidX's AppCompatEditText also has the one- and
     * three-argument ones.
     */
    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
