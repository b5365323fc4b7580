/*
 * Dialog asking whether a site origin may use the device location. onCreateDialog registers the
 * permission launcher and builds a non-cancelable Allow/Deny AlertDialog that shows the origin in
 * its message. Button wiring is left to LocationDialogShowListener. listener and origin are read
 * from public fields, so they must be set before the dialog is created.
 */
package app.browser.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import com.norvolor.R;

import callbacks.PermissionListener;
import contracts.RequestPermission;
import z7.MaterialAlertDialogBuilder;
import app.ui.MultiCallbackHandler;

public class LocationPermissionFragment extends androidx.fragment.app.DialogFragment
{

    public static final int REQUEST_CODE = 0;
    public PermissionListener listener;
    public String origin;
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;

    @Override
    public final Dialog onCreateDialog(Bundle bundle)
    {
        Dialog dialog;
        DialogInterface.OnShowListener onShowListener;

        // Registered on every create, including recreation, so permissionLauncher is non-null
        // before any Allow click can reach it.
        permissionLauncher = registerForActivityResult(new RequestPermission(), new MultiCallbackHandler(this, 2));
        // When there is saved state, a plain dialog is built whose show listener dismisses it at
        // once. origin and listener are not restored from the bundle, so the recreated dialog
        // closes instead of asking again.
        if (bundle != null)
        {
            dialog = super.onCreateDialog(bundle);
            onShowListener = DialogInterface::dismiss;
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
            builder.setTitle(R.string.access_location);
            String string = String.format(getString(R.string.data_wants_know_your_location), origin);
            AlertController.AlertParams alertParams = builder.a;
            alertParams.mMessage = string;
            alertParams.m = false;
            // Null listeners here; LocationDialogShowListener attaches the real handlers when the dialog
            // shows.
            builder.setPositiveButton(R.string.allow, null);
            builder.setNegativeButton(R.string.deny, null);
            dialog = builder.create();
            // Neither Back nor an outside tap closes the dialog, so it ends only through the Allow
            // or Deny handlers.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            onShowListener = new LocationDialogShowListener(this, (androidx.appcompat.app.AlertDialog) dialog);
        }

        dialog.setOnShowListener(onShowListener);
        return dialog;
    }
}
