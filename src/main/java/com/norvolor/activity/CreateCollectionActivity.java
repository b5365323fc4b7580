/*
 * Builds the create-or-edit collection form. The colours come from the collection_colors array and
 * show in a horizontal LayoutAdapter bound by ColorItemBinder. An "editingGroup" id in the intent
 * preloads that group's name and colour from BrowserDatabase. Edits to etName call back through
 * MultiTargetCallback. onNameChanged keeps the clear cross in step with the field and runs once at
 * the end of onCreate.
 */
package com.norvolor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.browser.data.CollectionGroup;
import app.browser.util.BrowserUtils;
import app.ui.ActionClickListener;
import app.ui.ColorItemBinder;
import app.ui.MultiTargetCallback;
import app.ui.ResetClickListener;
import app.ui.SaveClickListener;
import app.ui2.LayoutAdapter;

import base.BaseActivity;

import com.norvolor.R;
import com.norvolor.database.BrowserDatabase;

import databinding.ActivityCreateCollectionBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Creates a collection: a name and one of the colours. Save stores it (SaveClickListener) and
 * closes, the cross clears the name, and the toolbar closes without saving.
 */
public class CreateCollectionActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public ActivityCreateCollectionBinding binding;
    /** "#RRGGBB" colours, one per dot; selectedColorIndex is the chosen one. */
    public List<String> colors;
    public int selectedColorIndex;
    public LayoutAdapter<String> colorAdapter;
    /** The group to rename and recolour instead of creating one: the collection menu's Edit passes its id. */
    public CollectionGroup editingGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));
        colors = Arrays.asList(getResources().getStringArray(R.array.collection_colors));
        colorAdapter = new LayoutAdapter<>(this, R.layout.raw_item_color, new ColorItemBinder(this, 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(colorAdapter);
        // 0 means no group, so a new collection is made. A non-zero id must name a stored group,
        // as its fields are read straight away.
        long editingId = getIntent().getLongExtra("editingGroup", 0);
        if (editingId != 0) {
            editingGroup = BrowserDatabase.getInstance().getCollectionGroup(editingId);
            binding.etName.setText(editingGroup.name);
            // A stored colour missing from the array gives indexOf -1, which max turns into 0, so
            // the first dot is selected.
            selectedColorIndex = Math.max(0, colors.indexOf(editingGroup.color));
        }
        colorAdapter.submitList(colors);
        BrowserUtils.watchTextChanges(binding.etName, new MultiTargetCallback(this, 0));
        binding.ivClear.setOnClickListener(new ResetClickListener(this, 0));
        binding.btSave.setOnClickListener(new SaveClickListener(this, 0));
        // Covers text set before the watcher was attached, such as an edited group's name, which
        // would otherwise leave the cross hidden.
        onNameChanged();
    }

    /** The clear button shows only while there is a name to clear. */
    public void onNameChanged() {
        binding.ivClear.setVisibility(binding.etName.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
