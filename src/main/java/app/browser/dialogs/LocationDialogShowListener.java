/*
 * Runs when the location permission alert appears. It wires the Allow button to
 * AllowLocationClickListener and the Deny button to SaveClickListener, both bound to the owning
 * fragment.
 */
package app.browser.dialogs;

import android.content.DialogInterface;

import java.util.Objects;

import app.ui.SaveClickListener;

/**
 * Attaches the location dialog's button handlers once it is shown, because the builder was given
 * null button listeners.
 */
public final class LocationDialogShowListener implements DialogInterface.OnShowListener
{
    public final LocationPermissionFragment owner;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        LocationPermissionFragment permissionFragment = owner;
        androidx.appcompat.app.AlertDialog dial = dialog;
        int nRequestCode = LocationPermissionFragment.REQUEST_CODE;
        // Throws NullPointerException before any button is wired if the fragment reference is
        // null.
        Objects.requireNonNull(permissionFragment);
        // -1 and -2 are the values of DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        dial.getButton(-1).setOnClickListener(new AllowLocationClickListener(permissionFragment));
        // Listeners set on the button views replace the alert's built-in click handling, so a tap
        // no longer closes the dialog by itself.
        dial.getButton(-2).setOnClickListener(new SaveClickListener(permissionFragment, 1));
    }

    public LocationDialogShowListener(LocationPermissionFragment fragment, androidx.appcompat.app.AlertDialog dial)
    {
        owner = fragment;
        dialog = dial;
    }
}
