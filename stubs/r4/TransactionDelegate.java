/** Stand-in for the Fragmentation library's TransactionDelegate: runs page-stack actions. The root
 * is committed as FragmentTransaction.commit does, on the main thread's next turn; a queued action
 * runs after the commits made before it, as the library's main-thread queue does, and commits at once
 * so the next action sees the stack it left.
 */
package r4;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class TransactionDelegate {
    final SupportFragment owner;

    public TransactionDelegate(SupportFragment owner) {
        this.owner = owner;
    }

    /** enqueue: runs the action after the commits already made, on the calling (main) thread. */
    public void enqueue(FragmentManager fm, Runnable action) {
        // Flushes pending commits, then runs the action at once; the library's action queue posts
        // most actions to the main-thread handler and runs them in turn.
        fm.execPendingActions();
        action.run();
    }

    /** loadRootFragment: puts the fragment in the owner view's FragmentContainerView (commit, not now). */
    void loadRoot(FragmentManager fm, Fragment fragment) {
        new BackStackRecord(fm).g(container(owner.mView).getId(), fragment, fragment.getClass().getName(), 1).commit();
    }

    /** Adds the fragment over the current top, in the top's container, hiding the top; popping undoes it. */
    void push(FragmentManager fm, Fragment fragment) {
        Fragment top = (Fragment) SupportHelper.getTopFragment(fm, 0);
        int containerId = top != null ? top.getId() : container(owner.mView).getId();
        BackStackRecord transaction = new BackStackRecord(fm).g(containerId, fragment, fragment.getClass().getName(), 1);
        if (top != null) transaction.hide(top);
        transaction.addToBackStack(null).commitNow();
    }

    /** showHideFragment: shows this fragment and hides the manager's other fragments. */
    public void showOnly(FragmentManager fm, Fragment fragment) {
        BackStackRecord transaction = new BackStackRecord(fm);
        for (Object f : fm.fragmentStore.h()) {
            if (f == fragment) transaction.show(fragment);
            else transaction.hide((Fragment) f);
        }
        transaction.commitNow();
    }

    private static ViewGroup container(View view) {
        if (view instanceof FragmentContainerView) return (ViewGroup) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ViewGroup found = container(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
