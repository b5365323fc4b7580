/*
 * Shows the suggestions switch and the list of every engine of every search type. onCreate binds
 * the switch to ENABLE_SEARCH_SUGGESTION and sends row clicks to ClickDispatcher. It fills engines
 * once, in SearchType order, and hands the same list to the adapter, whose rows are bound by
 * MultiBindingCallback with this activity. toggle flips the switch from outside, and its change
 * listener then stores the new value.
 */
package com.norvolor.activity;

import android.os.Bundle;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.util.Prefs;
import app.model.SearchEngine;
import app.model.SearchType;
import app.search.SearchEngines;
import app.ui.ClickDispatcher;
import app.ui.MultiBindingCallback;
import app.ui2.LayoutAdapter;

import base.BaseActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvolor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage search engines (Settings starts it as ManageGroupSearchActivity): the search suggestions
 * switch (ENABLE_SEARCH_SUGGESTION, which nothing else writes), then every engine of the group
 * search tabs with its own switch, of which one at least stays on (SearchEngineCheckListener).
 */
public class ToggleGroupSearchActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public final List<SearchEngine> engines = new ArrayList<>();
    private SwitchMaterial swSuggestion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toggle_group_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        swSuggestion = findViewById(R.id.swSuggestion);
        // With nothing stored, suggestions start switched on.
        swSuggestion.setChecked(Prefs.getBoolean("ENABLE_SEARCH_SUGGESTION", true));
        // Every change is written at once, whether it comes from a tap on the switch or from
        // toggle().
        swSuggestion.setOnCheckedChangeListener((view, on) -> Prefs.putBoolean2("ENABLE_SEARCH_SUGGESTION", on));
        findViewById(R.id.llSuggestion).setOnClickListener(new ClickDispatcher(this, 1));
        // The list follows SearchType.values() order; an engine that enginesFor returns for two
        // types is added twice.
        for (SearchType type : SearchType.values()) {
            engines.addAll(SearchEngines.enginesFor(type));
        }
        LayoutAdapter<SearchEngine> adapter = new LayoutAdapter<>(this, R.layout.raw_item_toggle_search,
                new MultiBindingCallback(this, 0));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.submitList(engines);
    }

    /**
     * This works only after onCreate has set swSuggestion. The change listener fires and writes
     * the preference.
     */
    public void toggle() {
        swSuggestion.toggle();
    }
}
