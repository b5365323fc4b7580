/*
 * Inflates activity_main with no parent and looks up its two child views. getRoot gives the
 * FrameLayout that the activity passes to setContentView.
 */
package com.norvolor.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.norvolor.R;
import com.norvolor.views.MovableFloatingActionButton;

/** View binding of activity_main, MainActivity's screen. */
public final class ActivityMainBinding {
    private final FrameLayout rootView;
    public final FrameLayout tabListContainer;
    public final MovableFloatingActionButton fabDownloads;

    private ActivityMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
        tabListContainer = rootView.findViewById(R.id.tabListContainer);
        // Plain findViewById does no check, so if the id is missing from the layout the field is
        // left null instead of failing here.
        fabDownloads = rootView.findViewById(R.id.fabDownloads);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root stays detached until the caller attaches it.
        return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
