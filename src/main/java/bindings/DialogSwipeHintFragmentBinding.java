/*
 * Holds the swipe-hint dialog's views: its ConstraintLayout root, the card and the got-it button.
 * All are final and set only by the constructor.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding of dialog_swipe_hint_fragment, the hint that tabs can be swiped. */
public final class DialogSwipeHintFragmentBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btGotIt;
    public final MaterialCardView cvCard;

    public DialogSwipeHintFragmentBinding(ConstraintLayout rootView, MaterialButton btGotIt, MaterialCardView cvCard) {
        this.rootView = rootView;
        this.btGotIt = btGotIt;
        this.cvCard = cvCard;
    }
}
