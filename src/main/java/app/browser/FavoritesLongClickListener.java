/*
 * Long-click handler for HomeFragment that forwards the press to the binding's clickTarget, so
 * that view's click listener runs.
 */
package app.browser;

import android.view.View;

/**
 * A long press acts as a click on clickTarget.
 */
public final class FavoritesLongClickListener implements View.OnLongClickListener {
    public final HomeFragment owner;

    public FavoritesLongClickListener(final HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(final View view) {
        this.owner.binding.clickTarget.performClick();
        // Returning true consumes the long press.
        return true;
    }
}
