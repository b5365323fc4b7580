/*
 * Shows the tabs returned by getTabs(true) in a two-column grid, with a switch that stores a
 * close-mode flag in preferences and a note that appears when the list is empty. onCreateView only
 * builds the binding, checking each required view in turn. onViewCreated then restores the switch,
 * attaches its listener, sets up the adapter and grid, and loads the list. Tab-change events from
 * the bus refresh the list until onDetach unregisters.
 */
package app.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolor.libs.eventbus.ThreadMode;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import base.BaseFragment;
import app.browser.TabsFragment;
import app.browser.WebHomeFragment;
import app.browser.util.TabsChangedEvent;
import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;
import app.callbacks.TabController;
import app.databinding.PrivateTabListBinding;
import app.host.HostLookup;
import com.norvolor.libs.eventbus.Subscribe;
import app.ui2.LayoutAdapter;

import java.util.ArrayList;

public class PrivateTabFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
	public PrivateTabListBinding binding;
	public TabController tabStore;
	public static final int defaultMode = 0;
	public LayoutAdapter<WebHomeFragment> adapter;

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		// The switch is set before its listener is attached, so restoring the saved value does not
		// write it back to preferences.
		binding.closeSwitch.setChecked(Prefs.getBoolean("PRIVATE_TAB_CLOSE_MODE", false));

		binding.closeSwitch.setOnCheckedChangeListener(this);
		Context context = requireContext();
		PrivateTabItemBinder itemBinder = new PrivateTabItemBinder(this, context, BrowserUtils.dpToPx(6));
		this.adapter = new LayoutAdapter<>(context, com.norvolor.R.layout.raw_item_home_one, itemBinder);
		binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
		binding.recyclerView.setAdapter(this.adapter);
		reloadPrivateTabList(new TabsChangedEvent(false));
	}

	@SuppressLint("NotifyDataSetChanged")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void reloadPrivateTabList(TabsChangedEvent booleanHolder) {
		try {
			// Events that arrive after onAttach but before onViewCreated find no adapter and are
			// ignored.
			if (this.adapter == null) {
				return;
			}
			// Tabs are fetched even for a redraw-only event, so the note always reflects the
			// current count.
			ArrayList tabs = new ArrayList(((TabsFragment) this.tabStore.getTabsHandle()).getTabs(true));
			if (booleanHolder.value) {
				this.adapter.notifyDataSetChanged();
			}
			else {
				this.adapter.setItems(tabs);
			}
			// the note is shown only while there are no private tabs
			this.binding.note.setVisibility(tabs.isEmpty() ? 0 : 8);
		} catch (Exception e) {
			// a failed reload leaves the list as it is
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View inflate = getLayoutInflater().inflate(com.norvolor.R.layout.fragment_private_tab_list, (ViewGroup) null, false);
		int id = com.norvolor.R.id.recyclerViewIncognito;
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, com.norvolor.R.id.recyclerViewIncognito);
		if (recyclerView != null) {
			// id is updated before each lookup, so the exception names the first missing view;
			// with the switch absent, the message names swClose3Min.
			id = com.norvolor.R.id.swClose3Min;
			SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(inflate, com.norvolor.R.id.swClose3Min);
			if (switchMaterial != null) {
				id = com.norvolor.R.id.tvNote;
				MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate,
					com.norvolor.R.id.tvNote);
				if (materialTextView != null) {
					ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
					this.binding = new PrivateTabListBinding(constraintLayout, recyclerView, switchMaterial, materialTextView);
					return constraintLayout;
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
	}

	@Override
	public final void onAttach(Context context) {
		// The bus can deliver events from here on; the adapter check in reloadPrivateTabList
		// covers the time before onViewCreated.
		BrowserUtils.registerSubscriber(this);
		this.tabStore = HostLookup.getTabController(context);
		super.onAttach(context);
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		// Only the close switch is handled; any other button that uses this listener is ignored.
		if (compoundButton.getId() == com.norvolor.R.id.swClose3Min) {
			// Stores the new checked state under the same key that onViewCreated reads.
			Prefs.putBoolean2("PRIVATE_TAB_CLOSE_MODE", z);
		}
	}

	@Override
	public final void onDetach() {
		BrowserUtils.unregisterSubscriber(this);
		super.onDetach();
	}
}
