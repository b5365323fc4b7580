/** Stand-in for the Fragmentation library's SupportFragmentDelegate: start(f) pushes a page, {@code b()} = the child manager. */
package r4;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class SupportFragmentDelegate {
    protected final SupportFragment owner;
    /** The transaction delegate. */
    public final TransactionDelegate l;

    public SupportFragmentDelegate(SupportFragment owner, TransactionDelegate transactions) {
        this.owner = owner;
        this.l = transactions;
    }

    /** The owner's child fragment manager, which holds its page stack. */
    public FragmentManager b() {
        return owner.getChildFragmentManager();
    }

    /** start: pushes the fragment onto the owner's page stack. */
    public void start(Fragment fragment) {
        // Uses the owner's child manager; the library's start uses the owner's own manager.
        FragmentManager fm = b();
        l.enqueue(fm, () -> l.push(fm, fragment));
    }
}
