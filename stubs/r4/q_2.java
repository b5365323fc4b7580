/** Stand-in for the Fragmentation library's load-root Action: run through {@link u_2#c}. */
package r4;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p_2;

public class q_2 implements Runnable {
    private final u_2 transactions;
    private final p_2 fragment;
    private final FragmentManager fm;

    public q_2(u_2 transactions, p_2 fragment, FragmentManager fm) {
        this.transactions = transactions;
        this.fragment = fragment;
        this.fm = fm;
    }

    @Override
    public void run() {
        transactions.loadRoot(fm, fragment);
    }
}
