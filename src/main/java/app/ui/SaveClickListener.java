/*
 * Handles three clicks by kind. Kind 0 saves the collection form: it hides the keyboard, then
 * updates the group being edited or inserts a new one with the entered name and the selected
 * colour. It closes the screen even when the name is empty. Kind 1 reports a declined location
 * permission and dismisses that fragment, and any other kind dismisses a bottom sheet.
 */
package app.ui;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.norvolor.activity.CreateCollectionActivity;
import com.norvolor.database.BrowserDatabase;

import java.util.Objects;

import app.browser.dialogs.LocationPermissionFragment;
import app.browser.data.CollectionGroup;
import app.browser.util.BrowserUtils;
import text.Strings;

public final class SaveClickListener implements android.view.View.OnClickListener {
    public final int kind;

    public final Object target;

    public SaveClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0:
                CreateCollectionActivity context = (CreateCollectionActivity) target;
                // "input_method" is Context.INPUT_METHOD_SERVICE. The null check skips hiding the
                // keyboard if no such service is returned.
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(context.binding.etName.getWindowToken(), 0);
                }
                String value = BrowserUtils.getEditTextValue(context.binding.etName);
                // An empty name saves nothing, but the screen still reaches finish() below.
                if (!TextUtils.isEmpty(value)) {
                    // A non-null editingGroup means an existing group is being edited. It is
                    // changed in place and then passed to updateCollectionGroup.
                    CollectionGroup collectionGroup = context.editingGroup;
                    if (collectionGroup != null) {
                        collectionGroup.name = value;
                        // The colour comes from colors at selectedColorIndex, so that index must
                        // be within the list.
                        collectionGroup.color = context.colors.get(context.selectedColorIndex);
                        CollectionGroup editedGroup = context.editingGroup;
                        Objects.requireNonNull(editedGroup);
                        BrowserDatabase.getInstance().updateCollectionGroup(editedGroup);
                    } else {
                        String colorValue = context.colors.get(context.selectedColorIndex);
                        CollectionGroup collectionGroup2 = new CollectionGroup(value, colorValue);
                        // The blank check runs only on insert. For example, a name of three spaces
                        // passes isEmpty above but is not inserted as a new group.
                        if (!Strings.isBlank(collectionGroup2.name)) {
                            BrowserDatabase.getInstance().insertCollectionGroup(collectionGroup2);
                        }
                    }
                }
                context.finish();
                return;
            case 1:
                LocationPermissionFragment permissionFragment = (LocationPermissionFragment) target;
                // The listener may be null, and the fragment is dismissed either way.
                if (permissionFragment.listener != null) {
                    permissionFragment.listener.onDenied();
                }
                permissionFragment.dismissInternal(false, false);
                return;
            default:
                ((com.google.android.material.bottomsheet.BottomSheetDialog) target).dismiss();
                return;
        }

    }
}
