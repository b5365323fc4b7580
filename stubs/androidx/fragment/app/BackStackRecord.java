/** Stand-in for AndroidX BackStackRecord (a FragmentTransaction): the operations to run on one
 * manager; when added to the back stack, popping it runs them backwards.
 */
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord implements Runnable {
    static final int OP_ADD = 1, OP_REPLACE = 2, OP_REMOVE = 3, OP_HIDE = 4, OP_SHOW = 5;

    private final FragmentManager fm;
    /** Pairs of (command, fragment); a replace is expanded into removes and an add when run. */
    private final ArrayList<Object[]> ops = new ArrayList<>();
    private boolean addToBackStack;

    public BackStackRecord(FragmentManager fm) {
        this.fm = fm;
    }

    /** A back stack entry made again from {@link #save}'s numbers. */
    BackStackRecord(FragmentManager fm, int[] saved, java.util.List<Fragment> fragments) {
        this(fm);
        for (int i = 0; i < saved.length; i += 2) ops.add(new Object[] {saved[i], fragments.get(saved[i + 1])});
        addToBackStack = true;
    }

    /** The run operations as (command, index of the fragment in the list) pairs. */
    int[] save(java.util.List<Fragment> fragments) {
        int[] saved = new int[ops.size() * 2];
        for (int i = 0; i < ops.size(); i++) {
            saved[2 * i] = (int) ops.get(i)[0];
            saved[2 * i + 1] = fragments.indexOf(ops.get(i)[1]);
        }
        return saved;
    }

    /** Adds (op 1) or replaces (op 2) into the container with that id, under the tag. */
    public BackStackRecord g(int containerId, Fragment fragment, String tag, int op) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        ops.add(new Object[] {op, fragment});
        return this;
    }

    public BackStackRecord remove(Fragment fragment) {
        ops.add(new Object[] {OP_REMOVE, fragment});
        return this;
    }

    public BackStackRecord hide(Fragment fragment) {
        ops.add(new Object[] {OP_HIDE, fragment});
        return this;
    }

    public BackStackRecord show(Fragment fragment) {
        ops.add(new Object[] {OP_SHOW, fragment});
        return this;
    }

    public BackStackRecord addToBackStack(String name) {
        // The name is ignored here, so it cannot be used to pop to this entry, whereas AndroidX
        // records it for popBackStack by name.
        addToBackStack = true;
        return this;
    }

    /** commit: runs on the main looper's next turn. */
    public int commit() {
        fm.enqueue(this);
        // Always 0 here, whereas AndroidX returns the back stack entry's identifier when
        // addToBackStack was called and a negative number otherwise.
        return 0;
    }

    public void commitNow() {
        // No check is made here, while AndroidX's commitNow throws IllegalStateException for a
        // transaction that was added to the back stack.
        fm.enqueue(this);
        fm.execPendingActions();
    }

    boolean holds(Fragment f) {
        for (Object[] op : ops) {
            if (op[1] == f) return true;
        }
        return false;
    }

    @Override
    public void run() {
        ArrayList<Object[]> done = new ArrayList<>();
        for (Object[] op : ops) {
            Fragment f = (Fragment) op[1];
            if ((int) op[0] == OP_REPLACE) {
                for (Fragment old : new ArrayList<>(fm.fragmentStore.added)) {
                    if (old != f && old.containerId == f.containerId) {
                        apply(OP_REMOVE, old);
                        done.add(new Object[] {OP_REMOVE, old});
                    }
                }
                op = new Object[] {OP_ADD, f};
            }
            apply((int) op[0], f);
            done.add(op);
        }
        ops.clear();
        ops.addAll(done);
        if (addToBackStack) fm.backStack.add(this);
        fm.moveAll();
    }

    /** Runs the operations backwards, each turned into its opposite. */
    void undo() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            int cmd = (int) ops.get(i)[0];
            Fragment f = (Fragment) ops.get(i)[1];
            apply(cmd == OP_ADD ? OP_REMOVE : cmd == OP_REMOVE ? OP_ADD : cmd == OP_HIDE ? OP_SHOW : OP_HIDE, f);
        }
        fm.moveAll();
    }

    private void apply(int cmd, Fragment f) {
        switch (cmd) {
            case OP_ADD:
                f.removing = false;
                if (!fm.fragmentStore.added.contains(f)) fm.fragmentStore.added.add(f);
                if (!fm.active.contains(f)) fm.active.add(f);
                break;
            case OP_REMOVE:
                fm.fragmentStore.added.remove(f);
                f.removing = true;
                break;
            default:
                boolean hide = cmd == OP_HIDE;
                if (f.hidden == hide) return;
                f.hidden = hide;
                if (f.mView != null) f.mView.setVisibility(hide ? android.view.View.GONE : android.view.View.VISIBLE);
                f.onHiddenChanged(hide);
        }
    }
}
