/*
 * Shows the launcher aliases in a three-column grid and applies the chosen one. onViewCreated
 * reads the current launcher class name into selectedIcon. That one holder is shared with
 * ActionDispatcher, which binds the rows, and with ApplyIconClickListener, so the choice made on a
 * row is the one Apply acts on. Closing is left to ChangeIconDismissListener.
 */
package com.norvolor.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolor.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.browser.dialogs.ActionDispatcher;
import app.browser.dialogs.ApplyIconClickListener;
import app.browser.dialogs.ChangeIconDismissListener;
import app.browser.util.BrowserUtils;
import app.callbacks.FragmentCallback;
import app.ui2.LayoutAdapter;

/**
 * The launcher icon picker: a grid of the app's launcher aliases, the current one ticked; Apply
 * asks to switch to the ticked one (ApplyIconClickListener), close hands back to the host.
 */
public class ChangeIconFragment extends Fragment {
    /** The aliases' class names and, at the same positions, their icons. */
    private static final List<String> ICON_NAMES = Arrays.asList("com.norvolor.IconDefault", "com.norvolor.IconDark", "com.norvolor.IconLight");
    /**
     * Same order as ICON_NAMES: the icon at index i belongs to the alias at index i, so a new
     * alias needs an entry in both lists.
     */
    public final List<Integer> iconResources = Arrays.asList(R.drawable.ic_launcher, R.drawable.ic_launcher_dark, R.drawable.ic_launcher_light);
    /** The host, told when the picker is done. */
    public FragmentCallback fragmentCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_icon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A mutable holder, so the listeners can read a value that the row handler replaces later.
        AtomicReference<String> selectedIcon = new AtomicReference<>(BrowserUtils.getLauncherClassName(requireContext()));
        // Left empty at first, because the dispatcher that needs the adapter has to exist before
        // the adapter can be built with it.
        AtomicReference<LayoutAdapter<String>> adapter = new AtomicReference<>();
        // The dispatcher gets the holder now and finds the adapter in it once this set has run,
        // before any row is bound.
        adapter.set(new LayoutAdapter<>(requireContext(), R.layout.raw_item_change_icon, new ActionDispatcher(this, selectedIcon, adapter)));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Three columns, so the three icons fill one row.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(adapter.get());
        adapter.get().submitList(ICON_NAMES);
        ((Toolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(new ChangeIconDismissListener(this));
        // Apply reads the same holder, so it sees the latest selection, not the value at start.
        view.findViewById(R.id.btApply).setOnClickListener(new ApplyIconClickListener(this, selectedIcon));
    }
}
