/*
 * Dialog fragment that shows the dialog created by the builder passed to newInstance. The builder
 * lives only in a field, so when the field is null, for example on an instance the framework made
 * itself, onCreateDialog falls back to the parent's dialog.
 */
package app.browser.util;

import android.app.Dialog;
import android.os.Bundle;

public class ConfirmDialogFragment extends androidx.fragment.app.DialogFragment {
  public z7.MaterialAlertDialogBuilder dialogBuilder;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // A restored instance has lost its builder, so it is dismissed.
    if (savedInstanceState != null) {
      dismissInternal(false, false);
    }
    return (this.dialogBuilder == null) ? super.onCreateDialog(savedInstanceState)
        : this.dialogBuilder.create();
  }

  public static ConfirmDialogFragment newInstance(z7.MaterialAlertDialogBuilder dialogBuilder) {
    ConfirmDialogFragment fragment = new ConfirmDialogFragment();
    fragment.dialogBuilder = dialogBuilder;
    return fragment;
  }


}
