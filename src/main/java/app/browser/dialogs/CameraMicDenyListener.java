/*
 * Handles the Deny button of the camera/microphone dialog. It reports onDenied to the fragment's
 * listener if one is set, then dismisses the dialog without requesting anything.
 */
package app.browser.dialogs;

import android.view.View;

import callbacks.PermissionListener;

public final class CameraMicDenyListener implements View.OnClickListener
{
    public final CameraMicFragment owner;

    @Override
    public final void onClick(View view)
    {
        CameraMicFragment cameraMicFragment = owner;
        PermissionListener onPermListener = cameraMicFragment.listener;
        if (onPermListener != null) {
            onPermListener.onDenied();
        }
        cameraMicFragment.dismissInternal(false, false);
    }

    public CameraMicDenyListener(CameraMicFragment fragment)
    {
        owner = fragment;
    }
}
