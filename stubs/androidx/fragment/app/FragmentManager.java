/** Stand-in for AndroidX FragmentManager: adds, replaces, removes, shows and hides fragments in
 * container views found by id in the host's view tree, keeps a back stack that pops, and moves
 * every fragment through its lifecycle as far as the host (activity or parent fragment) has gone.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    /**
     * There are fewer states than in AndroidX's Fragment: no activity-created or effect-awaiting
     * steps, and INITIALIZING is zero.
     */
    static final int INITIALIZING = 0, ATTACHED = 1, CREATED = 2, VIEW_CREATED = 3, STARTED = 4, RESUMED = 5;

    /** Lifecycle callbacks registered through {@code lifecycleCallbacksDispatcher.callbacks}. */
    public abstract static class FragmentLifecycleCallbacks {
        /** A fragment of this manager was resumed. */
        public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        }

        /** A fragment left this manager. */
        public void onFragmentDetached(FragmentManager fm) {
        }
    }

    /** Told when a fragment attaches to this manager (FragmentOnAttachListener). */
    public interface AttachListener {
        void a(Fragment child);
    }

    /** The fragment store: {@code h()} = getFragments, the added fragments in order. */
    public static final class Store {
        final ArrayList<Fragment> added = new ArrayList<>();

        public List h() {
            return new ArrayList<>(added);
        }
    }

    public final Store fragmentStore = new Store();

    /** The added fragments in order. */
    public List getFragments() {
        return fragmentStore.h();
    }
    public final FragmentLifecycleCallbacksDispatcher lifecycleCallbacksDispatcher = new FragmentLifecycleCallbacksDispatcher();
    final Fragment parent;
    FragmentHostCallback host;
    int state;
    /** Added fragments and the removed ones still on their way down. */
    final ArrayList<Fragment> active = new ArrayList<>();
    final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    private final ArrayList<BackStackRecord> pending = new ArrayList<>();
    private final ArrayList<AttachListener> attachListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean executing;

    FragmentManager(Fragment parent) {
        this.parent = parent;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = active.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(active.get(i).tag)) return active.get(i);
        }
        return null;
    }

    public void addFragmentOnAttachListener(AttachListener listener) {
        attachListeners.add(listener);
    }

    public void unregisterFragmentLifecycleCallbacks(FragmentLifecycleCallbacks callbacks) {
        for (FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder holder : lifecycleCallbacksDispatcher.callbacks) {
            if (holder.callback == callbacks) lifecycleCallbacksDispatcher.callbacks.remove(holder);
        }
    }

    /** Pops the last back stack entry, undoing its operations; false when the stack is empty. */
    public boolean popBackStackImmediate() {
        execPendingActions();
        if (backStack.isEmpty()) return false;
        // AndroidX first lets a primary navigation fragment's child manager pop, while this stub
        // pops only its own stack.
        backStack.remove(backStack.size() - 1).undo();
        return true;
    }

    /**
     * The fragments (added ones first, in order, then those kept by the back stack) with their
     * arguments, tags, containers, own saved state and children, and the back stack, so the
     * manager of a re-created activity can make them again.
     */
    Bundle saveState() {
        ArrayList<Fragment> order = new ArrayList<>(fragmentStore.added);
        for (Fragment f : active) if (!order.contains(f)) order.add(f);
        ArrayList<Bundle> saved = new ArrayList<>();
        for (Fragment f : order) {
            Bundle b = new Bundle();
            b.putString("class", f.getClass().getName());
            b.putBundle("args", f.mArguments);
            b.putString("tag", f.tag);
            b.putInt("container", f.containerId);
            b.putBoolean("hidden", f.hidden);
            b.putBoolean("removing", f.removing);
            Bundle own = new Bundle();
            f.onSaveInstanceState(own);
            b.putBundle("state", own);
            b.putBundle("children", f.children.saveState());
            saved.add(b);
        }
        Bundle state = new Bundle();
        state.putParcelableArrayList("fragments", saved);
        for (int i = 0; i < backStack.size(); i++) state.putIntArray("stack" + i, backStack.get(i).save(order));
        return state;
    }

    /** Makes the saved fragments again (through their no-argument constructors) and the back stack. */
    void restoreState(Bundle state) {
        ArrayList<Fragment> order = new ArrayList<>();
        for (Bundle b : state.<Bundle>getParcelableArrayList("fragments")) {
            Fragment f;
            try {
                f = (Fragment) Class.forName(b.getString("class")).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // AndroidX throws Fragment.InstantiationException here instead.
                throw new IllegalStateException("Unable to instantiate fragment " + b.getString("class"), e);
            }
            f.mArguments = b.getBundle("args");
            f.tag = b.getString("tag");
            f.containerId = b.getInt("container");
            f.hidden = b.getBoolean("hidden");
            f.removing = b.getBoolean("removing");
            f.savedState = b.getBundle("state");
            f.children.restoreState(b.getBundle("children"));
            if (!f.removing) fragmentStore.added.add(f);
            active.add(f);
            order.add(f);
        }
        for (int i = 0; state.containsKey("stack" + i); i++) backStack.add(new BackStackRecord(this, state.getIntArray("stack" + i), order));
    }

    /** Runs the record on the main looper's next turn, like AndroidX's commit. */
    void enqueue(BackStackRecord record) {
        // There is no state-loss check: AndroidX's commit throws IllegalStateException once the
        // state is saved, while here the record is queued anyway.
        pending.add(record);
        mainHandler.post(this::execPendingActions);
    }

    /** Runs the committed records now (executePendingTransactions). */
    public void execPendingActions() {
        // A nested call returns at once, unlike AndroidX, which throws IllegalStateException while
        // transactions are already executing.
        if (executing) return;
        executing = true;
        try {
            while (!pending.isEmpty()) pending.remove(0).run();
        } finally {
            executing = false;
        }
    }

    /** Moves the manager (and so its fragments) to the host's new state. */
    void dispatch(int newState) {
        state = newState;
        moveAll();
        if (host != null) execPendingActions();
    }

    void moveAll() {
        for (Fragment f : new ArrayList<>(active)) moveToState(f);
    }

    /** Brings the fragment to the state its manager and its own removal allow. */
    void moveToState(Fragment f) {
        int target = host == null ? INITIALIZING : state;
        if (f.removing) target = Math.min(target, inBackStack(f) ? CREATED : INITIALIZING);
        while (f.state < target) {
            f.state++;
            f.stepUp(this);
            f.children.dispatch(Math.min(f.state, state));
        }
        while (f.state > target) {
            f.children.dispatch(f.state - 1);
            f.state--;
            f.stepDown(this);
        }
        if (f.state == INITIALIZING && f.removing && active.remove(f)) {
            // onFragmentDetached gets no fragment here, unlike AndroidX's callback, which takes
            // the manager and the fragment.
            for (FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder holder : lifecycleCallbacksDispatcher.callbacks) holder.callback.onFragmentDetached(this);
        }
    }

    private boolean inBackStack(Fragment f) {
        for (BackStackRecord record : backStack) {
            if (record.holds(f)) return true;
        }
        return false;
    }

    /** The container view: in the parent fragment's view, or in the activity's content. */
    ViewGroup container(int id) {
        if (parent != null) return parent.mView == null ? null : (ViewGroup) parent.mView.findViewById(id);
        return host == null ? null : (ViewGroup) host.activity.findViewById(id);
    }

    void attached(Fragment f) {
        for (AttachListener listener : new ArrayList<>(attachListeners)) listener.a(f);
    }

    void resumed(Fragment f) {
        if (!(f instanceof Fragment)) return;
        for (FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder holder : lifecycleCallbacksDispatcher.callbacks) holder.callback.onFragmentResumed(this, f);
    }
}
