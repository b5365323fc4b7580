/** Stand-in for the Fragmentation library's load-root Action: run through {@link TransactionDelegate#c}. */
package r4;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class LoadRootAction implements Runnable {
    private final TransactionDelegate transactions;
    private final Fragment fragment;
    private final FragmentManager fm;

    public LoadRootAction(TransactionDelegate transactions, Fragment fragment, FragmentManager fm) {
        this.transactions = transactions;
        this.fragment = fragment;
        this.fm = fm;
    }

    @Override
    public void run() {
        transactions.loadRoot(fm, fragment);
    }
}
