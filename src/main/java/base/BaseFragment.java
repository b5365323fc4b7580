/*
 * A page calls wrapRoot to wrap its view, which records PanelFragment's binding.panel in
 * rootBinding and returns what attachToSwipeBack makes of the view. rootBinding stays null until
 * wrapRoot has run.
 */
package base;

import android.view.View;

import panel.PanelFragment;
import panel.PanelLayout;

/**
 * The app's base page (also seen as app.base.BaseFragment, and under TrackedFragment as
 * app.browser.BaseFragment): a stack page whose view may be wrapped in the swipe-back panel
 * ({@link #wrapRoot}) and which takes back presses through onBackPressed.
 */
public class BaseFragment extends PanelFragment {
    /** The wrapper made by wrapRoot. */
    public RootBinding rootBinding;
    /** Set once onDetach has run (Fragment's own check that the override called through). */
    public boolean called;

    /** Wraps the page's view in the swipe-back panel and returns the panel. */
    public View wrapRoot(View view) {
        rootBinding = new RootBinding(binding.panel);
        return attachToSwipeBack(view);
    }

    /**
     * A holder for the panel alone. Its constructor is package-private, so only this package
     * creates one.
     */
    public static final class RootBinding {
        /** The panel holding the page's view. */
        public final PanelLayout container;

        RootBinding(PanelLayout container) {
            this.container = container;
        }
    }
}
