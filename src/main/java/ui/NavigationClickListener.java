/*
 * Forwards any click to the CollectionItemFragment held in target by calling its pop; a target of
 * any other type fails the cast.
 */
package ui;

import android.view.View;

import app.collection.CollectionItemFragment;

/**
 * The app's merged click listener; kind 1, the only one used, is the collection page's toolbar
 * back arrow, which closes the page.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((CollectionItemFragment) target).pop();
    }
}
