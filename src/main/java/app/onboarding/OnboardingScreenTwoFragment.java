/*
 * Shows a single-button onboarding screen that hands control back to the host when the button is
 * tapped. onAttach gets the navigator, onCreateView builds the binding, and onViewCreated attaches
 * the click listener that advances.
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

import app.callbacks.FragmentCallback;

import com.norvolor.R;
import com.google.android.material.button.MaterialButton;

import databinding.FragmentScreenTwoBinding;

import app.host.HostLookup;

public class OnboardingScreenTwoFragment extends Fragment implements View.OnClickListener {

	public FragmentCallback navigator;
	public FragmentScreenTwoBinding binding;

	@Override
	public final View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_screen_two, container, false);
		MaterialButton btNext = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btNext);
		// Without btNext the screen has no way forward, so inflation fails with a
		// NullPointerException that names the missing id.
		if (btNext == null) {
			String resourceName = view.getResources().getResourceName(R.id.btNext);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		LinearLayout root = (LinearLayout) view;
		binding = new FragmentScreenTwoBinding(root, btNext, root);
		return root;
	}

	@Override
	public final void onViewCreated (View view, Bundle savedInstanceState) {
		binding.btNext.setOnClickListener(this);
	}

	@Override
	public final void onClick (View clickedView) {
		// The clicked view is not checked, so any click routed here advances the flow.
		navigator.onFragmentDone(this);
	}

	@Override
	public final void onAttach (Context context) {
		super.onAttach(context);

		navigator = HostLookup.getFragmentCallback(context);
	}
}
