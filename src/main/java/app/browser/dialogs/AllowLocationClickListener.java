/*
 * Handles the Allow button of the location permission dialog. If fine location is already granted,
 * it notifies the fragment's listener and dismisses the dialog. Otherwise it launches the
 * fragment's permission request. It reads the fragment's listener and permissionLauncher fields,
 * so the launcher set in onCreateDialog must exist before any click.
 */
package app.browser.dialogs;

import android.content.pm.PackageManager;
import android.view.View;

import callbacks.PermissionListener;
import compat.ContextCompat;

public final class AllowLocationClickListener implements View.OnClickListener
{
    public final LocationPermissionFragment fragment;

    @Override
    public final void onClick(View view)
    {
        LocationPermissionFragment locationFragment = fragment;
        int nRequestCode = LocationPermissionFragment.REQUEST_CODE;
        if (ContextCompat.checkSelfPermission(locationFragment.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)
        {
            PermissionListener onPermListener = locationFragment.listener;
            // A null listener only skips the notification; the dialog is still dismissed.
            if (onPermListener != null)
            {
                onPermListener.onGranted();
            }
            // Only the already-granted path dismisses here; the request path leaves the dialog
            // hidden instead.
            locationFragment.dismissInternal(false, false);
        } else {
            // Otherwise the permission is requested, with the result going to the
            // MultiCallbackHandler registered in onCreateDialog. requireDialog() is hidden while the request is pending.
            locationFragment.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            locationFragment.requireDialog().hide();
        }
    }

    public AllowLocationClickListener(LocationPermissionFragment nFragment)
    {
        fragment = nFragment;
    }
}
