/** Stand-in for Material FloatingActionButton: an ImageButton that shows and hides. */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        // Appears at once, without Material's scale-in animation.
        setVisibility(VISIBLE);
    }

    /** hide(): a hide the user asked for leaves the button GONE, as Material does. */
    public void hide() {
        setVisibility(GONE);
    }
}
