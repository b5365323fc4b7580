/*
 * Reads the dialog's name field and checks it, then on older Android checks the storage
 * permission. It then builds and enqueues a DownloadManager request and starts the card's exit
 * animation. Each early return leaves the dialog open and nothing queued.
 */
package ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import app.browser.dialogs.DownloadFileFragment;
import app.browser.dialogs.ExitAnimatorListener;
import app.browser.util.BrowserUtils;

/**
 * The app's merged click listener; kind 2, the only one used, is the download dialog's Download
 * button. An empty name marks the name field (ValueObserver clears it on the next edit). Below
 * Android 10 the storage permission is asked first; its grant clicks the button again
 * (MultiBindingCallback.d). The file goes to DownloadManager under the public Downloads folder, and
 * the card then shrinks away, after which ExitAnimatorListener flies the icon off and dismisses.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The cast assumes target is the download dialog fragment whatever kind is.
        DownloadFileFragment fragment = (DownloadFileFragment) target;
        // The name is trimmed, so a name made only of spaces counts as empty.
        String name = BrowserUtils.getEditTextValue(fragment.binding.etFileName).trim();
        if (name.isEmpty()) {
            fragment.binding.textInputFileName.setErrorEnabled(true);
            return;
        }
        Context context = fragment.requireContext();
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // SDK 29 is Android 10. Below it, without the grant, the method returns here, and the
        // download waits for the repeat click after the grant.
        if (Build.VERSION.SDK_INT < 29 && context.checkSelfPermission(storage) != PackageManager.PERMISSION_GRANTED) {
            fragment.permissionLauncher.launch(storage);
            return;
        }
        // An empty extension keeps the name as typed. For example, the name report with the
        // extension pdf gives report.pdf, used both as the notification title and as the file name
        // in Downloads.
        String fileName = TextUtils.isEmpty(fragment.extension) ? name : name + "." + fragment.extension;
        // The notification stays while the download runs and after it completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fragment.url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The card scales to zero over 300 ms; the request is already enqueued before the
        // animation starts, so the exit never holds up the download.
        fragment.binding.cvCard.animate().scaleX(0f).scaleY(0f).setDuration(300L)
                .setListener(new ExitAnimatorListener(fragment));
    }
}
