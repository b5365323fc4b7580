/*
 * Lets the user pick a light, dark or automatic theme during onboarding, then saves the choice,
 * applies it at once and highlights the selected option. onAttach supplies the navigator and
 * onCreateView builds the binding. onViewCreated then wires all four views to onClick and shows
 * the stored selection. Only btNext leaves the screen.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.browser.util.Prefs;
import app.callbacks.FragmentCallback;

import com.norvolor.R;
import com.norvolor.other.MyApplication;
import com.google.android.material.button.MaterialButton;

import databinding.FragmentScreenThreeBinding;

import app.host.HostLookup;

public class OnboardingScreenThreeFragment extends Fragment implements View.OnClickListener {

	public FragmentCallback navigator;
	public FragmentScreenThreeBinding binding;

	@Override
	public final View onCreateView (LayoutInflater inflater, ViewGroup container,
			                  Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_screen_three, container, false);
		// Each lookup first records its id, so the exception names the first missing view among
		// btNext, ivAuto, ivDark and ivLight, checked in that order.
		int missingViewId = R.id.btNext;
		MaterialButton btNext = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btNext);
		if (btNext != null) {
			missingViewId = R.id.ivAuto;
			AppCompatImageView ivAuto = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivAuto);
			if (ivAuto != null) {
				missingViewId = R.id.ivDark;
				AppCompatImageView ivDark = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDark);
				if (ivDark != null) {
					missingViewId = R.id.ivLight;
					AppCompatImageView ivLight = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLight);
					if (ivLight != null) {
						LinearLayout root = (LinearLayout) view;
						binding = new FragmentScreenThreeBinding(root, btNext, ivAuto, ivDark, ivLight);
						return root;
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingViewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onViewCreated (View view, Bundle savedInstanceState) {
		binding.btNext.setOnClickListener(this);
		binding.ivDark.setOnClickListener(this);
		binding.ivAuto.setOnClickListener(this);
		binding.ivLight.setOnClickListener(this);

		updateThemeSelection();
	}

	/**
	 * Update theme on options UI as per user's app theme mode preference
	 * (0 = light, 1 = dark, 2 = auto)
	 */
	public final void updateThemeSelection () {
		// When nothing is stored, the default of 2 highlights the auto option.
		int appThemeMode = Prefs.getInt("APP_THEME_MODE", 2);

		// For modes 0 to 2, exactly one option gets the theme_section background, and passing 0
		// clears the background of the others. For example, mode 1 highlights ivDark and clears
		// ivLight and ivAuto.
		binding.ivLight.setBackgroundResource(appThemeMode == 0 ? R.drawable.theme_section : 0);
		binding.ivDark.setBackgroundResource(appThemeMode == 1 ? R.drawable.theme_section : 0);
		binding.ivAuto.setBackgroundResource(appThemeMode == 2 ? R.drawable.theme_section : 0);
	}

	@Override
	public final void onClick (View clickedView) {
		int clickedViewId = clickedView.getId();

		if(clickedViewId != R.id.btNext) {

			// Any non-Next click other than ivLight or ivDark falls through to 2, so ivAuto maps
			// to auto mode. Tapping ivDark stores 1, applies the theme and moves the highlight to
			// ivDark.
			int appThemeMode = clickedViewId == R.id.ivLight
					? 0
					: clickedViewId == R.id.ivDark
					? 1
					: 2;

			Prefs.putInt("APP_THEME_MODE", appThemeMode);
			MyApplication.applyThemeMode();

			updateThemeSelection();
		}
		else {
			// Only btNext advances. Theme taps keep the user on this screen.
			navigator.onFragmentDone(this);
		}
	}

	@Override
	public final void onAttach (Context context) {
		super.onAttach(context);

		navigator = HostLookup.getFragmentCallback(context);
	}
}
