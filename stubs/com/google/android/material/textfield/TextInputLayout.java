/** Stand-in for Material TextInputLayout: a vertical LinearLayout holding its EditText. */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * No floating label; the EditText shows its own hint.
 */
public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The stand-in never shows error text, so there is none to turn off. */
    public void setErrorEnabled(boolean enabled) {
    }
}
