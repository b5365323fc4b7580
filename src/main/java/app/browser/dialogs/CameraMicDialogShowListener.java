/*
 * Attaches the Allow and Deny handlers to the camera/microphone AlertDialog's buttons once the
 * dialog is shown, passing the audio and camera flags on to the Allow handler.
 */
package app.browser.dialogs;

import android.content.DialogInterface;

import java.util.Objects;

public final class CameraMicDialogShowListener implements android.content.DialogInterface.OnShowListener
{
    public final CameraMicFragment owner;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final boolean audio;
    public final boolean camera;

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        CameraMicFragment cameraMicFragment = owner;
        androidx.appcompat.app.AlertDialog appCompatDialog = dialog;
        boolean booAudio = audio;
        boolean booCamera = camera;
        int nRequestCode = CameraMicFragment.REQUEST_CODE;
        // Fails fast with NullPointerException if the fragment is null, before any button listener
        // keeps a reference to it.
        Objects.requireNonNull(cameraMicFragment);
        // This runs in onShow because the button views exist only after the dialog has been shown.
        // Setting a click listener directly on the button replaces AlertDialog's automatic
        // dismiss, so the handlers decide themselves when to close the dialog.
        appCompatDialog.getButton(-1).setOnClickListener(new CameraMicAllowListener(cameraMicFragment, booAudio, booCamera));
        appCompatDialog.getButton(-2).setOnClickListener(new CameraMicDenyListener(cameraMicFragment));
    }

    public CameraMicDialogShowListener(CameraMicFragment fragment, androidx.appcompat.app.AlertDialog dialog, boolean nAudio, boolean nCamera)
    {
        owner = fragment;
        this.dialog = dialog;
        audio = nAudio;
        camera = nCamera;
    }
}
