/** Stand-in for AndroidX Fragment: the manager drives it through its lifecycle callbacks (onAttach,
 * onCreate, onCreateView, onViewCreated, onResume, onDestroy, onDetach, onCreateAnimation).
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class Fragment implements LifecycleOwner, View.OnCreateContextMenuListener {
    /** Arguments. */
    public Bundle mArguments;
    /** The manager holding this fragment. */
    public FragmentManager mFragmentManager;
    /** The host the fragment is attached to. */
    public FragmentHostCallback mHost;
    /** The fragment's view. */
    public View mView;

    /** Manager state reached, FragmentManager.INITIALIZING .. RESUMED. */
    int state;
    int containerId;
    String tag;
    boolean hidden;
    boolean removing;
    /** The parent fragment (mParentFragment), null at the activity's level. */
    public Fragment mParentFragment;
    /** What onSaveInstanceState kept before the activity was re-created; handed to the callbacks until resumed. */
    Bundle savedState;
    final FragmentManager children = new FragmentManager(this);
    private final Lifecycle lifecycle = new Lifecycle(this);
    Lifecycle viewLifecycle;
    private final LifecycleOwner viewOwner = () -> viewLifecycle;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public FragmentManager getChildFragmentManager() {
        return children;
    }

    public Fragment getParentFragment() {
        return mParentFragment;
    }

    public FragmentActivity getActivity() {
        return mHost == null ? null : mHost.activity;
    }

    public Context getContext() {
        return getActivity();
    }

    public Context requireContext() {
        return requireActivity();
    }

    public FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost.activity;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public String getString(int id) {
        return getResources().getString(id);
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    /** getViewLifecycleOwner: created with the view, destroyed with it. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewOwner;
    }

    public boolean isAdded() {
        return mHost != null && !removing;
    }

    /** isVisible: added, not hidden and its view shown. */
    public boolean isVisible() {
        // The view's window token is not checked here, while AndroidX also requires the view to be
        // attached to a window.
        return isAdded() && !hidden && mView != null && mView.getVisibility() == View.VISIBLE;
    }

    /** The id of the container the fragment was added to. */
    public int getId() {
        return containerId;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** Registers with the host activity's result registry; the registration ends when this fragment is destroyed. */
    public ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return requireActivity().register(this, contract, callback);
    }

    /** As in AndroidX, the activity's result registry hands the result back to {@link #onActivityResult} under this request code. */
    public void startActivityForResult(Intent intent, int requestCode) {
        registerForActivityResult(new e.StartActivityForResult(), result -> onActivityResult(requestCode, ((ActivityResult) result).getResultCode(), ((ActivityResult) result).getData())).launch(intent);
    }

    /** Pops this fragment's manager back stack (the stack layer pops its own pages). */
    public void pop() {
        if (mFragmentManager != null) mFragmentManager.popBackStackImmediate();
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        requireActivity().onCreateContextMenu(menu, view, menuInfo);
    }

    /** The state saved before the activity was re-created, while the fragment is being brought back; else null. */
    protected Bundle savedInstanceState() {
        return savedState;
    }

    /**
     * Told by the manager after each step, {@code up} when the fragment moved up to {@code state};
     * DialogFragment and the stack layer hook their own work here.
     */
    protected void onStateMoved(int state, boolean up) {
    }

    /** Runs one step up, the callbacks in AndroidX's order; the manager has set the new state. */
    void stepUp(FragmentManager fm) {
        switch (state) {
            case FragmentManager.ATTACHED:
                mFragmentManager = fm;
                mHost = fm.host;
                mParentFragment = fm.parent;
                children.host = mHost;
                onAttach(mHost.activity);
                fm.attached(this);
                break;
            case FragmentManager.CREATED:
                onCreate(savedState);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                break;
            case FragmentManager.VIEW_CREATED:
                createView(fm);
                break;
            case FragmentManager.STARTED:
                // No onStart callback is called on the fragment here, while AndroidX calls onStart
                // at this step and onStop on the way back down.
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                break;
            default:
                onResume();
                savedState = null;
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                fm.resumed(this);
        }
        onStateMoved(state, true);
    }

    /** Runs one step down from {@code state + 1}, the reverse of {@link #stepUp}. */
    void stepDown(FragmentManager fm) {
        switch (state) {
            case FragmentManager.STARTED:
                if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                onPause();
                break;
            case FragmentManager.VIEW_CREATED:
                if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                break;
            case FragmentManager.CREATED:
                destroyView();
                break;
            case FragmentManager.ATTACHED:
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                onDestroy();
                break;
            default:
                onDetach();
                mHost = null;
                children.host = null;
        }
        onStateMoved(state, false);
    }

    private void createView(FragmentManager fm) {
        ViewGroup container = containerId == 0 ? null : fm.container(containerId);
        viewLifecycle = new Lifecycle(viewOwner);
        mView = onCreateView(getLayoutInflater(), container, savedState);
        if (mView == null) {
            viewLifecycle = null;
            return;
        }
        if (container != null && mView.getParent() == null) container.addView(mView);
        if (hidden) mView.setVisibility(View.GONE);
        onViewCreated(mView, savedState);
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // The transit and animation arguments are always 0 here, whereas AndroidX passes the
        // transaction's transit and animation resource.
        Animation enter = onCreateAnimation(0, true, 0);
        if (enter != null) mView.startAnimation(enter);
    }

    /** Takes the view out of its container, letting an exit animation finish first. */
    private void destroyView() {
        if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroyView();
        View view = mView;
        mView = null;
        viewLifecycle = null;
        if (view == null || !(view.getParent() instanceof ViewGroup)) return;
        ViewGroup container = (ViewGroup) view.getParent();
        Animation exit = removing ? onCreateAnimation(0, false, 0) : null;
        if (exit != null) {
            container.startViewTransition(view);
            exit.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) { }
                @Override public void onAnimationRepeat(Animation animation) { }
                @Override public void onAnimationEnd(Animation animation) {
                    container.post(() -> container.endViewTransition(view));
                }
            });
            view.startAnimation(exit);
        }
        container.removeView(view);
    }
}
