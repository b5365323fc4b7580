/** Stand-in for AndroidX LinearLayoutManager: a RecyclerView's items one after another, down or across. */
package androidx.recyclerview.widget;

import android.content.Context;

/** RecyclerView measures and places the items; the manager says in which direction and in how many spans. */
public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;

    /** The build's constructor, whose unused context was dropped. */
    public LinearLayoutManager(int orientation) {
        // Any other orientation value is kept and laid out as horizontal, while AndroidX throws
        // IllegalArgumentException for it.
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    /** reverseLayout is not supported: the app passes false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
    }

    int spanCount() {
        return 1;
    }

    int spanSize(int position) {
        return 1;
    }
}
