/*
 * Records a tapped icon name in the shared selection and redraws the whole list, so the tick moves
 * from the old row to the new one.
 */
package app.browser.dialogs;

import android.view.View;

import app.ui2.LayoutAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class IconChoiceClickListener implements View.OnClickListener {

    public final AtomicReference selectedIcon, adapter;
    public final String iconName;

    public IconChoiceClickListener(AtomicReference selectedIcon, String iconName, AtomicReference adapter) {
        this.selectedIcon = selectedIcon; this.iconName = iconName; this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // The selection must be set before the refresh, because rebinding reads it to decide which
        // row shows the tick.
        selectedIcon.set(iconName);
        ((LayoutAdapter) adapter.get()).notifyDataSetChanged();
    }
}
