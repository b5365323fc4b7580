/** Stand-in for the Fragmentation library's SupportFragment: a fragment of a page stack. It is told
 * when it becomes visible (onSupportVisible) or hidden (onSupportInvisible) to the user, gets a
 * one-time lazy init (onLazyInitView) the first time it is visible, plays its enter/exit animator,
 * and takes back presses (onBackPressedSupport, which hands on to {@link #onBackPressed} by default).
 */
package r4;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import navigation.Navigator;

public class SupportFragment extends Fragment implements ISupportFragment {
    /** The delegate pushing pages onto this fragment's stack ({@code o0}); {@code navigator} is the same object. */
    public final Navigator navigator = new Navigator(this);
    public final SupportFragmentDelegate o0 = navigator;
    private s4.FragmentAnimator animator;
    private boolean visible;
    private boolean lazyInitDone;
    /** The saved state the fragment was created with, kept for the lazy init. */
    private android.os.Bundle createdState;

    public void setFragmentAnimator(s4.FragmentAnimator animator) {
        this.animator = animator;
    }

    public void setAnimation(s4.FragmentAnimator animator) {
        setFragmentAnimator(animator);
    }

    /** Hands on to onBackPressed. */
    @Override
    public boolean onBackPressedSupport() {
        return onBackPressed();
    }

    /** True when the back press was consumed. */
    public boolean onBackPressed() {
        return false;
    }

    /** Whether the page is still added to an activity, so it may act on events. */
    public boolean isActive() {
        return isAdded() && getActivity() != null;
    }

    /** onLazyInitView: once, the first time the fragment is visible. */
    public void onLazyInitView(android.os.Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void hideSoftInput() {
        View view = mView != null ? mView : getContext() instanceof android.app.Activity ? ((android.app.Activity) getContext()).getCurrentFocus() : null;
        if (view != null) inputMethods().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        inputMethods().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showKeyboard(View view) {
        showSoftInput(view);
    }

    private InputMethodManager inputMethods() {
        return (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Plays the fragment animator's enter or exit animation unless the subclass gives its own. */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation own = super.onCreateAnimation(transit, enter, nextAnim);
        // Only enter and exit exist here, so a pop plays these same animations; the library's
        // FragmentAnimator also has popEnter and popExit.
        int id = animator == null ? 0 : enter ? animator.enter : animator.exit;
        return own != null || id == 0 ? own : AnimationUtils.loadAnimation(requireContext(), id);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    protected void onStateMoved(int state, boolean up) {
        if (up && getLifecycle().getCurrentState() == Lifecycle.State.CREATED) createdState = savedInstanceState();
        updateVisible();
    }

    /** Visible = resumed, not hidden, and the parent (if a stack fragment) visible; children follow. */
    private void updateVisible() {
        boolean now = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && !isHidden()
                && !(getParentFragment() instanceof SupportFragment && !((SupportFragment) getParentFragment()).visible);
        if (now == visible) return;
        visible = now;
        if (now) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(createdState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        for (Object child : getChildFragmentManager().fragmentStore.h()) {
            if (child instanceof SupportFragment) ((SupportFragment) child).updateVisible();
        }
    }
}
