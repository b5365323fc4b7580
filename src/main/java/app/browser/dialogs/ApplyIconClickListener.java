/*
 * Asks the user to confirm applying the icon name held in the shared selection. Confirming hands
 * that name to ChangeIconConfirmListener.
 */
package app.browser.dialogs;

import android.view.View;

import z7.MaterialAlertDialogBuilder;

import com.norvolor.R;
import com.norvolor.fragment.other.ChangeIconFragment;
import com.norvolor.other.LeakHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ApplyIconClickListener implements View.OnClickListener {

    public final ChangeIconFragment fragment;
    public final AtomicReference selectedIcon;

    public ApplyIconClickListener(ChangeIconFragment fragment, AtomicReference selectedIcon) {
        this.fragment = fragment; this.selectedIcon = selectedIcon;
    }
    @Override
    public void onClick(View v) {
        final ChangeIconFragment fragment = this.fragment;
        final AtomicReference selectedIcon = this.selectedIcon;
        // The name is read when the button is clicked, so it reflects the picker's latest choice
        // at that moment.
        final String updatedName = (String) selectedIcon.get();
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setTitle(R.string.apply_new_icon);
        builder.setMessage(R.string.apply_new_icon_hint);
        builder.setPositiveButton(R.string.apply, new ChangeIconConfirmListener(fragment, updatedName));
        // A null listener on Cancel only closes the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        // The shown dialog is registered with LeakHelper against the fragment.
        LeakHelper.bindDialog(fragment, builder.show());
    }
}
