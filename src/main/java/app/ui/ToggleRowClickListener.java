/*
 * A tap anywhere on a search-engine row flips that row's switch, and toggle fires the switch's own
 * checked-change listener.
 */
package app.ui;

import android.view.View;

import app.databinding.ToggleSearchItemBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ToggleRowClickListener implements View.OnClickListener {

    public final ToggleSearchItemBinding binding;

    public ToggleRowClickListener(ToggleSearchItemBinding b) {
        binding = b;
    }

    @Override
    public void onClick(View v) {
        ToggleSearchItemBinding b = binding;
        SwitchMaterial switchView = b.cbEnable;
        switchView.toggle();
    }
}
