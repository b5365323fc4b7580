/** Stand-in for Material CircularProgressIndicator: the framework's indeterminate ProgressBar. */
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /** Material leaves a hidden indicator INVISIBLE, keeping its place in the layout. */
    public void hide() {
        setVisibility(INVISIBLE);
    }
}
