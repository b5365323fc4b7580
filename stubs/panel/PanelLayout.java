/** Stand-in for the Fragmentation-SwipeBack SwipeBackLayout: a plain wrapper around a page's view, holding the swipe state listeners. */
package panel;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class PanelLayout extends FrameLayout {
    /** Swipe state listeners; created by the first one to register. */
    public ArrayList<StateListener> stateListeners;

    public PanelLayout(Context context) {
        super(context);
    }

    /** SwipeBackLayout.OnSwipeListener: state 3 = swipe finished. */
    public interface StateListener {
        void onPanelStart();

        void onPanelEnd();

        void onStateChanged(int state);
    }
}
