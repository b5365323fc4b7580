/** Stand-in for the Fragmentation-SwipeBack SwipeBackFragment: a stack page whose view can be
 * wrapped in a swipe-back panel (which here does not swipe) and popped.
 */
package panel;

import android.content.Context;
import android.view.View;

public class PanelFragment extends r4.SupportFragment {
    /** Holds the panel; made when the fragment attaches. */
    public Binding binding;

    public static final class Binding {
        public final PanelLayout panel;

        Binding(PanelLayout panel) {
            this.panel = panel;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        binding = new Binding(new PanelLayout(context));
    }

    /** attachToSwipeBack: the panel wrapping the view. */
    public View attachToSwipeBack(View view) {
        binding.panel.addView(view);
        return binding.panel;
    }

    public View wrapWithSwipeBack(View view) {
        return attachToSwipeBack(view);
    }

    /** Closes this page, as a finished swipe does. */
    public void f1() {
        pop();
    }
}
