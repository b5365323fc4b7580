/*
 * Handles the Allow button of the camera/microphone dialog, using the audio and camera flags to
 * decide which permissions the request needs. When every needed permission is already held, it
 * reports onGranted and dismisses the dialog. Otherwise it asks the fragment to request the
 * permissions for that case and returns, leaving the dialog open.
 */
package app.browser.dialogs;

import android.content.pm.PackageManager;
import android.view.View;

import callbacks.PermissionListener;
import compat.ContextCompat;

public final class CameraMicAllowListener implements View.OnClickListener
{
    public final CameraMicFragment owner;
    public final boolean audio;
    public final boolean camera;

    @Override
    public final void onClick(View view)
    {
        CameraMicFragment cameraMicFragment = owner;
        boolean booAudio = audio;
        boolean booCamera = camera;
        int nRequestCode = CameraMicFragment.REQUEST_CODE;
        // Both permissions are checked up front, even when only one flag is set.
        boolean hasCam = ContextCompat.checkSelfPermission(cameraMicFragment.requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
        boolean hasMic = ContextCompat.checkSelfPermission(cameraMicFragment.requireActivity(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;

        // Example: audio and camera both true, camera granted but microphone not: both permissions
        // are requested again, not just the missing one.
        if (booAudio && booCamera) {
            if (hasMic && hasCam) {
                PermissionListener onPermListener = cameraMicFragment.listener;
                if (onPermListener != null) {
                    onPermListener.onGranted();
                }
            } else {
                cameraMicFragment.requestPermissionsFor(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                return;
            }
        } else if (booAudio) {
            if (hasMic) {
                PermissionListener onPermListener = cameraMicFragment.listener;
                if (onPermListener != null) {
                    onPermListener.onGranted();
                }
            } else {
                cameraMicFragment.requestPermissionsFor(new String[]{"android.permission.RECORD_AUDIO"});
                return;
            }
        } else if (!booCamera) {
            PermissionListener onPermListener = cameraMicFragment.listener;
            if (onPermListener != null) {
                onPermListener.onDenied();
            }
        } else if (hasCam) {
            PermissionListener onPermListener = cameraMicFragment.listener;
            if (onPermListener != null) {
                onPermListener.onGranted();
            }
        } else {
            cameraMicFragment.requestPermissionsFor(new String[]{"android.permission.CAMERA"});
            return;
        }
        // Reached only on paths that reported a result to the listener; each request path returns
        // before this line.
        cameraMicFragment.dismissInternal(false, false);
    }

    public CameraMicAllowListener(CameraMicFragment fragment, boolean nAudio, boolean nCamera)
    {
        owner = fragment;
        audio = nAudio;
        camera = nCamera;
    }
}
