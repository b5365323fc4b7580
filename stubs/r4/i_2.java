/** Stand-in for the Fragmentation library's SupportFragmentDelegate: {@code h(f)} = start (push), {@code b()} = the child manager. */
package r4;

import androidx.fragment.app.i0_2;
import androidx.fragment.app.p_2;

public class i_2 {
    protected final g_2 owner;
    /** The transaction delegate. */
    public final u_2 l;

    public i_2(g_2 owner, u_2 transactions) {
        this.owner = owner;
        this.l = transactions;
    }

    /** The owner's child fragment manager, which holds its page stack. */
    public i0_2 b() {
        return owner.V();
    }

    /** start: pushes the fragment onto the owner's page stack. */
    public void h(p_2 fragment) {
        i0_2 fm = b();
        l.c(fm, () -> l.push(fm, fragment));
    }
}
