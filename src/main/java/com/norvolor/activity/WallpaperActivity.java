/*
 * Shows the wallpapers from BrowserUtils.getWallpaperIds() two per row, with the stored choice
 * read into selectedIndex. The public selectedIndex and adapter are there for MultiTargetCallback,
 * which binds the rows with this activity. The toolbar's back arrow goes through
 * ActionClickListener, and navigateBack finishes the screen.
 */
package com.norvolor.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;
import app.navigation.BackNavigation;
import app.ui.ActionClickListener;
import app.ui.MultiTargetCallback;
import app.ui2.LayoutAdapter;

import base.BaseActivity;

import com.norvolor.R;

import databinding.ActivityListBinding;

/**
 * The home screen's wallpapers in a grid, the chosen one ticked. A tap (WallpaperClickListener)
 * stores and posts the new one and reports RESULT_OK.
 */
public class WallpaperActivity extends BaseActivity implements BackNavigation {
    public static final int REQUEST_CODE = 0;

    /** Index into BrowserUtils.getWallpaperIds(); 4 until one is chosen, as on the home screen. */
    public int selectedIndex;
    public LayoutAdapter<Integer> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.wallpaper);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 2));
        selectedIndex = Prefs.getInt("WALLPAPER_INDEX", 4);
        adapter = new LayoutAdapter<>(this, R.layout.raw_item_wallpaper, new MultiTargetCallback(this, 2));
        // Two columns: six wallpapers make three rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(BrowserUtils.getWallpaperIds());
    }

    @Override
    public void navigateBack() {
        // Finishes without setting a result, so RESULT_OK appears only if a tap has already set
        // it.
        finish();
    }
}
