/** Stand-in for Material Snackbar: a bar with a message and an action, shown at the bottom of the content frame. */
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvolor.R;

public class Snackbar {
    /** LENGTH_LONG, in milliseconds. */
    static final int DURATION = 2750;

    final ViewGroup parent;
    final LinearLayout bar;

    Snackbar(ViewGroup parent) {
        this.parent = parent;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        text.setText(R.string.download_complete);
        bar.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
    }

    /**
     * make(view) with the app's "download complete" message (the call site had the text inlined). Like
     * Material it climbs to the nearest content frame and falls back to the last FrameLayout on the way.
     */
    public static Snackbar k(View view) {
        ViewGroup fallback = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                // Unlike Material, a CoordinatorLayout met first on the way up is not chosen.
                if (v.getId() == android.R.id.content) return new Snackbar((ViewGroup) v);
                fallback = (ViewGroup) v;
            }
        }
        // With no FrameLayout on the way up, fallback is null and the constructor throws
        // NullPointerException, where Material throws IllegalArgumentException.
        return new Snackbar(fallback);
    }

    /** setAction(R.string.open, listener): the action runs the listener and dismisses the bar. */
    public Snackbar setAction(View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(R.string.open);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            parent.removeView(bar);
        });
        bar.addView(action);
        return this;
    }

    /** show(): adds the bar at the bottom and removes it after LENGTH_LONG. */
    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        bar.postDelayed(() -> parent.removeView(bar), DURATION);
    }
}
