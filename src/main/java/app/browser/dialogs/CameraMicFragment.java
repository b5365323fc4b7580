/*
 * Builds an Allow/Deny alert that cannot be cancelled, with a message chosen by whether the page
 * asked for the microphone, the camera or both. CameraMicDialogShowListener wires the buttons once
 * the dialog is visible. The caller fills resources and host before the dialog is created. The
 * launcher registered during creation later carries the system permission request, and its result
 * goes to CallbackHandler.
 */
package app.browser.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.PermissionRequest;

import com.norvolor.R;

import java.util.Arrays;
import java.util.List;

import app.ui.CallbackHandler;
import callbacks.PermissionListener;
import contracts.RequestMultiplePermissions;
import z7.MaterialAlertDialogBuilder;

/**
 * The prompt for a page's camera or microphone use (also seen as PermissionRequestFragment and
 * PermissionDialog). Allow asks the system for what is not yet granted; the answer reaches the
 * listener (CameraMicAllowListener, CameraMicDenyListener, CallbackHandler).
 */
public class CameraMicFragment extends androidx.fragment.app.DialogFragment {
    public static final int REQUEST_CODE = 0;
    public PermissionListener listener;
    /** What the page asks for (PermissionRequest resources) and the page's host. */
    public String[] resources;
    public String host;
    /**
     * Null until onCreateDialog runs, so requestPermissionsFor may be called only after the dialog
     * has been created.
     */
    private androidx.activity.result.ActivityResultLauncher permissionLauncher;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), new CallbackHandler(this, 0));
        // A null resources array makes Arrays.asList throw, so resources must be set before the
        // dialog is shown.
        List<String> asked = Arrays.asList(resources);
        boolean audio = asked.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        boolean camera = asked.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        // Example: both capture resources give the combined message and audio alone gives the
        // microphone one; camera alone, or neither, falls through to wants_camera.
        int message = audio && camera ? R.string.wants_camera_and_microphone : audio ? R.string.wants_microphone : R.string.wants_camera;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setMessage(String.format(getString(message), host));
        // The buttons get their handlers when the dialog shows, so a tap does not close it first.
        builder.setPositiveButton(R.string.allow, null);
        builder.setNegativeButton(R.string.deny, null);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Back presses and outside taps do nothing, so the user has to answer with a button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new CameraMicDialogShowListener(this, dialog, audio, camera));
        return dialog;
    }

    /** Asks the system for the permissions; CallbackHandler reports the answer. */
    public final void requestPermissionsFor(String[] permissions) {
        permissionLauncher.launch(permissions);
    }
}
