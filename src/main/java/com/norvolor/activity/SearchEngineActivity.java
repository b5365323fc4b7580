/*
 * Lists the native library's search engines by host and lets the user pick the default one.
 * onCreate asks Native.c for one engine URL per index until it gets an empty string, then hands
 * the hosts to a single-choice LayoutAdapter. onItemClick sets up each row the adapter gives it,
 * reading the stored index to tick one row and writing the index on a tap.
 */
package com.norvolor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;
import app.ui2.LayoutAdapter;

import base.BaseActivity;

import com.norvolor.Native;
import com.norvolor.R;

import databinding.ActivityListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The default search engine. The engines are the native library's, numbered from 0 (see Native):
 * each shows as the host of its results URL. A tap stores the number as SEARCH_ENGINE_INDEX and
 * returns RESULT_OK.
 */
public class SearchEngineActivity extends BaseActivity implements LayoutAdapter.OnItemClickListener<String> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.search_engine);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        List<String> hosts = new ArrayList<>();
        // The list's current size is the next index to ask for, so the loop stops at the first
        // empty URL; if Native.c answers indexes 0, 1 and 2 and returns "" for 3, three hosts are
        // listed.
        for (String url; !(url = Native.c(hosts.size(), "", 0)).isEmpty(); ) {
            hosts.add(BrowserUtils.getUrlHost(url));
        }
        LayoutAdapter<String> adapter = new LayoutAdapter<>(this, android.R.layout.simple_list_item_single_choice, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(hosts);
        // The no-items text shows only when the very first call returns an empty URL.
        binding.tvNoItems.setVisibility(hosts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Engine `position`'s row, checked when it is the stored one. */
    @Override
    public void onItemClick(View view, String host, int position) {
        CheckedTextView row = (CheckedTextView) view;
        row.setText(host);
        // With nothing stored, the default of 0 ticks the first engine.
        row.setChecked(Prefs.getInt("SEARCH_ENGINE_INDEX", 0) == position);
        // The listener is set again on every bind, so a reused row always writes the position it
        // is showing now.
        row.setOnClickListener(v -> {
            Prefs.putInt("SEARCH_ENGINE_INDEX", position);
            setResult(RESULT_OK);
            finish();
        });
    }
}
