/*
 * Shows an onboarding screen with two buttons and saves the choice as the AD_BLOCK_MODE preference
 * before handing control back to the host. onAttach must run first to get the navigator.
 * onCreateView builds the binding that onViewCreated wires up, and a click on either button ends
 * the screen.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.browser.util.Prefs;
import app.callbacks.FragmentCallback;

import bindings.DualButtonBinding;

import com.norvolor.R;
import com.google.android.material.button.MaterialButton;

import app.host.HostLookup;

public class OnboardingScreenFiveFragment extends Fragment implements View.OnClickListener {

	public FragmentCallback navigator;
	public DualButtonBinding binding;

	@Override
	public final View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_screen_five, container, false);
		// missingViewId is advanced before each lookup, so the exception below names the first
		// view that was not found. If btContinue exists but btLater does not, the message names
		// btLater.
		int missingViewId = R.id.btContinue;
		MaterialButton btContinue = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btContinue);
		if (btContinue != null) {
			missingViewId = R.id.btLater;
			MaterialButton btLater = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btLater);
			if (btLater != null) {
				LinearLayout root = (LinearLayout) view;
				binding = new DualButtonBinding(root, btContinue, btLater, root);
				return root;
			}
		}
		String resourceName = view.getResources().getResourceName(missingViewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onViewCreated (View view, Bundle savedInstanceState) {
		binding.btContinue.setOnClickListener(this);
		binding.btLater.setOnClickListener(this);
	}

	@Override
	public final void onClick (View clickedView) {
		// Continue stores true and Later stores false. Both then advance the flow.
		Prefs.putBoolean2("AD_BLOCK_MODE", clickedView.getId() == R.id.btContinue);

		navigator.onFragmentDone(this);
	}

	@Override
	public final void onAttach (Context context) {
		super.onAttach(context);

		navigator = HostLookup.getFragmentCallback(context);
	}
}
