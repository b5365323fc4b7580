/*
 * Observes the history table's LiveData and submits each new list to a LayoutAdapter whose row
 * callback is this activity's onItemClick. onItemClick fills a row and wires its delete and open
 * actions. Opening ends in open, which returns the page to the caller as an Intent result. This
 * activity is the lifecycle owner, so the observer is removed when the activity is destroyed.
 */
package com.norvolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.browser.data.BrowserHistoryItem;
import app.databinding.RawItemHistoryBinding;
import app.ui.ActionClickListener;
import app.ui.HistoryOpenOrLaterClickListener;
import app.ui2.LayoutAdapter;

import base.BaseActivity;

import com.norvolor.R;
import com.norvolor.database.BrowserDatabase;

import databinding.ActivityListBinding;

import java.util.List;

/**
 * The browser history, newest first. A tap on a page returns it to the screen that opened this one
 * (requestUrl, its title as searchText, and isFromIncognito as it came in), which opens it in a new
 * tab. A row's bin deletes that page; the toolbar's bin asks, then clears all history.
 */
public class HistoryActivity extends BaseActivity implements LayoutAdapter.OnItemClickListener<BrowserHistoryItem> {
    public static final int REQUEST_CODE = 0;

    public ActivityListBinding binding;
    public LayoutAdapter<BrowserHistoryItem> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.history);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.ivDelete.setVisibility(View.VISIBLE);
        binding.ivDelete.setOnClickListener(new ActionClickListener(this, 1));
        adapter = new LayoutAdapter<>(this, R.layout.raw_item_history, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The list follows the table, so deleting or clearing shows at once.
        BrowserDatabase.history().getHistory().observe(this, value -> {
            List<BrowserHistoryItem> items = (List<BrowserHistoryItem>) value;
            adapter.submitList(items);
            // An empty table shows the no-items text, for example right after the toolbar's bin
            // cleared everything.
            binding.tvNoItems.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /** Binds a page's row: title and address, its bin, and a tap to open it. */
    @Override
    public void onItemClick(View view, BrowserHistoryItem item, int position) {
        RawItemHistoryBinding row = RawItemHistoryBinding.bind(view);
        row.title.setText(item.title);
        row.url.setText(item.url);
        // Deletes at once with no prompt, unlike the toolbar's clear; the observed list then drops
        // the row.
        row.deleteButton.setOnClickListener(v -> item.delete());
        row.root.setOnClickListener(new HistoryOpenOrLaterClickListener(item, 0));
    }

    /** Hands the page back as the screen's result and closes (a row's tap, through HistoryOpenOrLaterClickListener). */
    public void open(BrowserHistoryItem item) {
        // isFromIncognito is passed through unchanged from the starting intent, false when it was
        // absent.
        Intent data = new Intent().putExtra("requestUrl", item.url).putExtra("searchText", item.title)
                .putExtra("isFromIncognito", getIntent().getBooleanExtra("isFromIncognito", false));
        setResult(RESULT_OK, data);
        finish();
    }
}
