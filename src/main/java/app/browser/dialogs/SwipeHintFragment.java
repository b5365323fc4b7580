/*
 * A full-screen dialog shows a swipe hint. It inflates its layout and checks that the button and
 * card exist, wires the button in onViewCreated, and applies a fade animation to the dialog
 * window. Calling dismiss() writes false to the INTRO_INDEX2 preference before closing.
 */
package app.browser.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import bindings.DialogSwipeHintFragmentBinding;
import app.browser.util.Prefs;

import com.norvolor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class SwipeHintFragment extends DialogFragment {

    public DialogSwipeHintFragmentBinding binding;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_swipe_hint_fragment, container, false);
        // The variable i follows whichever view is being looked up, so the exception names the
        // missing one.
        int i = R.id.btGotIt;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btGotIt);
        if (materialButton != null) {
            i = R.id.cvCard;
            MaterialCardView materialCardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cvCard);
            if (materialCardView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                // The binding exists only when both views were found, and onViewCreated relies on
                // it.
                binding = new DialogSwipeHintFragmentBinding(root, materialButton, materialCardView);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        binding.btGotIt.setOnClickListener(new SwipeHintDismissListener(this));
        // requireDialog throws when the fragment is not hosted as a dialog.
        requireDialog().getWindow().setWindowAnimations(R.style.DialogFadeAnimation);
    }

    @Override
    public void dismiss() {
        // The preference is written before super.dismiss(), on every call that goes through this
        // override.
        Prefs.putBoolean2("INTRO_INDEX2", false);
        super.dismiss();
    }

    @Override
    public int getTheme() {
        // The FullScreenDialog style is used as the dialog theme.
        return R.style.FullScreenDialog;
    }

}
