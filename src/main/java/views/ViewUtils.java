package views;

import android.view.View;

/**
 * Holds the call CollectionItemFragment makes on its container when its view is made.
 */
public final class ViewUtils {

    /** Called with the container only: what it set up is not known, so it does nothing. */
    public static void setup(View container) {
    }
}
