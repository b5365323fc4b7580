/*
 * Offers to pin the search widget to the home screen during onboarding. It moves on when the user
 * skips, or when the WIDGET_ADDED broadcast sent by the pin request's PendingIntent arrives. The
 * receiver is registered in onAttach and unregistered in onDestroyView. onAttach also supplies the
 * navigator that both exits use.
 */
package app.onboarding;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.browser.util.BrowserUtils;
import app.browser.util.RxUtils;
import app.callbacks.FragmentCallback;

import bindings.DualButtonBinding;

import com.norvolor.R;
import com.norvolor.widget.SearchWidget;
import com.google.android.material.button.MaterialButton;

import compat.ContextCompat;

import app.host.HostLookup;

public class OnboardingScreenFourFragment extends Fragment implements View.OnClickListener {
	
	public FragmentCallback navigator;
	public DualButtonBinding binding;
	public WidgetAddedReceiver widgetReceiver;
	
	public static final int DEFAULT_STATE = 0;

	@Override
	public final View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_screen_four, container, false);
		// The id is updated ahead of each lookup, so the thrown message names the first missing
		// button.
		int missingViewId = R.id.btContinue;
		MaterialButton btContinue = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btContinue);
		if (btContinue != null) {
			missingViewId = R.id.btLater;
			MaterialButton btLater = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btLater);
			if (btLater != null) {
				LinearLayout root = (LinearLayout) view;
				binding = new DualButtonBinding(root, btContinue, btLater, root);
				return binding.root;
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
		int clickedViewId = clickedView.getId();

		// Request adding home screen search widget
		if(clickedViewId == R.id.btContinue) {
			try {
				// Pin requests need API 26 or later. On older devices, or when the launcher does
				// not support pinning, the tap does nothing and the button stays enabled.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					AppWidgetManager appWidgetManager = ContextCompat.getSystemService(requireContext(), AppWidgetManager.class);
					ComponentName widgetProvider = new ComponentName(requireContext(), SearchWidget.class);

					if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
						Intent pinnedWidgetCallbackIntent = new Intent("WIDGET_ADDED");

						// FLAG_MUTABLE | FLAG_UPDATE_CURRENT on Android 12+, otherwise FLAG_UPDATE_CURRENT
						appWidgetManager.requestPinAppWidget(widgetProvider, null, PendingIntent.getBroadcast(requireContext(), 0, pinnedWidgetCallbackIntent, Build.VERSION.SDK_INT >= 31 ? 33554432 | 134217728 : 134217728));

						// Disabling the button blocks repeated pin requests. Only the catch below
						// re-enables it.
						clickedView.setEnabled(false);
					}
				}

			} catch (Exception e) {
				// Any failure while building or sending the request leaves the button usable, so
				// the user can retry or choose Later.
				clickedView.setEnabled(true);
			}
		}
		// Continue onboarding screen flow
		else if(clickedViewId == R.id.btLater) {
			navigator.onFragmentDone(this);
		}
	}

	@Override
	public final void onAttach (Context context) {
		super.onAttach(context);

		navigator = HostLookup.getFragmentCallback(context);

		widgetReceiver = new WidgetAddedReceiver();
		// The receiver is registered on the attaching context, and onDestroyView unregisters this
		// same instance, so the two calls must stay paired.
		context.registerReceiver(widgetReceiver, new IntentFilter("WIDGET_ADDED"));
	}

	@Override
	public final void onDestroyView () {
		requireContext().unregisterReceiver(widgetReceiver);
		super.onDestroyView();
	}

	public final class WidgetAddedReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive (Context context, Intent pinnedWidgetCallbackIntent) {
			// Only the WIDGET_ADDED action triggers the toast and the advance. Any other intent is
			// ignored.
			if("WIDGET_ADDED".equals(pinnedWidgetCallbackIntent.getAction())) {
				BrowserUtils.showToast(requireContext(), R.string.widget_added_successfully);

				// Wait one second before moving to the next onboarding screen
				RxUtils.delayedCallback(1000L, done -> navigator.onFragmentDone(OnboardingScreenFourFragment.this));
			}
		}
	}
}
