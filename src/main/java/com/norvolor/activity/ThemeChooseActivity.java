/*
 * Shows the three theme choices and applies a new one. onCreate builds a single-choice list whose
 * row index is the mode number, and onItemClick ticks the stored mode and sends taps to
 * selectThemeMode. selectThemeMode stores the mode, marks the intent, refreshes the ticks and
 * applies the theme, in that order, so the RESULT_OK survives the screen being recreated.
 */
package com.norvolor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.browser.util.Prefs;
import app.ui2.LayoutAdapter;

import base.BaseActivity;

import com.norvolor.R;
import com.norvolor.other.MyApplication;

import databinding.ActivityListBinding;

import java.util.Arrays;

/**
 * The app theme: light, dark or auto (following the system), as APP_THEME_MODE 0, 1 or 2. A new
 * choice is applied at once and reported as RESULT_OK, so settings updates its label.
 */
public class ThemeChooseActivity extends BaseActivity implements LayoutAdapter.OnItemClickListener<Integer> {
    public LayoutAdapter<Integer> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applying a theme recreates this screen, which starts with no result: the extra keeps it.
        if (getIntent().getBooleanExtra("updateUi", false)) {
            setResult(RESULT_OK);
        }
        ActivityListBinding binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.theme);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        adapter = new LayoutAdapter<>(this, android.R.layout.simple_list_item_single_choice, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The order here is the mode order: light at 0, dark at 1 and auto at 2, matching
        // APP_THEME_MODE.
        adapter.submitList(Arrays.asList(R.string.light, R.string.dark, R.string.auto));
    }

    /** Row `position` is theme mode `position`, checked when it is the stored one. */
    @Override
    public void onItemClick(View view, Integer label, int position) {
        CheckedTextView row = (CheckedTextView) view;
        row.setText(label);
        // With nothing stored, the default of 2 ticks auto.
        row.setChecked(Prefs.getInt("APP_THEME_MODE", 2) == position);
        row.setOnClickListener(v -> selectThemeMode(position));
    }

    private void selectThemeMode(int mode) {
        // Tapping the mode already stored does nothing: no result is set and the theme is not
        // applied again.
        if (mode == Prefs.getInt("APP_THEME_MODE", 2)) return;
        Prefs.putInt("APP_THEME_MODE", mode);
        // The extra must be set before applyThemeMode, because the recreated screen reads it in
        // onCreate to set RESULT_OK again.
        getIntent().putExtra("updateUi", true);
        setResult(RESULT_OK);
        // Rebinds every row, so the tick moves to the new mode.
        adapter.notifyDataSetChanged();
        // Applied last, after the preference, the extra and the result are all in place.
        MyApplication.applyThemeMode();
    }
}
