/** Stand-in for the Fragmentation library's TransactionDelegate under the name TransitionRunner: {@code run} = enqueue. */
package navigation;

import androidx.fragment.app.FragmentManager;

public class TransitionRunner extends r4.TransactionDelegate {
    public TransitionRunner(r4.SupportFragment owner) {
        super(owner);
    }

    public void run(FragmentManager fm, Runnable action) {
        enqueue(fm, action);
    }
}
