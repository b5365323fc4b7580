/*
 * Holds the views of the lock screen: a try-again button and an error row with its text. The
 * caller supplies all of them. rootView and layoutRoot are separate FrameLayout fields, and
 * whether they are the same view depends on what the caller passes.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of fragment_locker_auth, the fingerprint lock screen. */
public final class FragmentLockerAuthBinding {
    public final FrameLayout rootView;
    public final MaterialButton btTryAgain;
    public final LinearLayout llError;
    public final FrameLayout layoutRoot;
    public final MaterialTextView tvError;

    public FragmentLockerAuthBinding(FrameLayout rootView, MaterialButton btTryAgain, LinearLayout llError,
            FrameLayout layoutRoot, MaterialTextView tvError) {
        this.rootView = rootView;
        this.btTryAgain = btTryAgain;
        this.llError = llError;
        this.layoutRoot = layoutRoot;
        this.tvError = tvError;
    }
}
