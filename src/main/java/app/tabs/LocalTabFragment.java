/*
 * Shows the tabs returned by getTabs(false) in a two-column grid and keeps it in step with
 * tab-change events. onAttach registers on the event bus and looks up the tab controller before
 * the view exists. onCreateView builds the binding, adapter and grid and loads the list once.
 * After that, reloadLocalTabList either redraws or replaces the adapter's items on each event,
 * until onDetach unregisters.
 */
package app.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolor.libs.eventbus.ThreadMode;

import base.BaseFragment;
import app.browser.TabsFragment;
import app.browser.WebHomeFragment;
import app.browser.util.TabsChangedEvent;
import app.browser.util.BrowserUtils;
import app.callbacks.TabController;
import app.databinding.LocalTabListBinding;
import app.host.HostLookup;
import com.norvolor.libs.eventbus.Subscribe;
import app.ui2.LayoutAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class LocalTabFragment extends BaseFragment {
	public static final int defaultMode = 0;
	public LocalTabListBinding binding;
	public LayoutAdapter<WebHomeFragment> adapter;
	public TabController tabStore;

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View inflate = getLayoutInflater().inflate(com.norvolor.R.layout.fragment_local_tab_list, viewGroup, false);
		int id = com.norvolor.R.id.recyclerView;
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, com.norvolor.R.id.recyclerView);
		if (recyclerView != null) {
			this.binding = new LocalTabListBinding((FrameLayout) inflate, recyclerView);
			Context context = requireContext();
			// The 6 passed through dpToPx becomes the RoundedCorners radius of every thumbnail.
			LocalTabItemBinder itemBinder = new LocalTabItemBinder(this, context,
				BrowserUtils.dpToPx(6));
			this.adapter = new LayoutAdapter<>(context, com.norvolor.R.layout.raw_item_home_one, itemBinder);
			this.binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
			this.binding.recyclerView.setAdapter(this.adapter);
			reloadLocalTabList(new TabsChangedEvent(false));
			return this.binding.root;
		}
		Resources resources = inflate.getResources();
		// A missing recycler view fails at once, with its resource name in the message, instead of
		// leaving binding null.
		throw new NullPointerException(
			"Missing required view with ID: ".concat(resources.getResourceName(id)));
	}

	@SuppressLint("NotifyDataSetChanged")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void reloadLocalTabList(TabsChangedEvent booleanHolder) {
		try {
			// A true event only redraws the current items; a false one fetches the tabs again and
			// replaces the list, keeping the set's order.
			if (booleanHolder.value) {
				// An event that arrives before onCreateView finds a null adapter, and the catch
				// below absorbs the resulting exception.
				adapter.notifyDataSetChanged();
			}
			else {
				LinkedHashSet linkedHashSet = ((TabsFragment) tabStore.getTabsHandle()).getTabs(false);
				adapter.setItems(new ArrayList<>(linkedHashSet));
			}
		} catch (Exception e) {
			// a failed reload leaves the list as it is
		}
	}

	@Override
	public final void onAttach(Context context) {
		// Registering before super.onAttach means events can arrive before the view and adapter
		// exist.
		BrowserUtils.registerSubscriber(this);
		this.tabStore = HostLookup.getTabController(context);
		super.onAttach(context);
	}

	@Override
	public final void onDetach() {
		BrowserUtils.unregisterSubscriber(this);
		super.onDetach();
	}
}
