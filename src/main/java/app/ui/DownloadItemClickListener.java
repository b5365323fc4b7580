/*
 * Handles a tap on a downloads row in one of two modes. In selection mode it toggles the row's id
 * in the activity's shared selectedIds set, updates the row's mark and refreshes the count.
 * Otherwise it opens the file with an ACTION_VIEW intent that grants read access, and shows a
 * toast if that fails.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.browser.util.BrowserUtils;
import app.databinding.DownloadItemBinding;
import model.DownloadItem;

import com.norvolor.R;
import com.norvolor.activity.DownloadActivity;

public final class DownloadItemClickListener implements View.OnClickListener {

    public final DownloadActivity activity;
    public final DownloadItem download;
    public final DownloadItemBinding binding;

    public DownloadItemClickListener(DownloadActivity activity, DownloadItem download, DownloadItemBinding binding) {
        this.activity = activity;
        this.download = download;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // If selection mode is on
        if (activity.selectionMode) {
            // Toggle selection
            boolean isSelected = activity.selectedIds.contains(download.id);
            if (isSelected) {
                activity.selectedIds.remove(download.id);
            } else {
                activity.selectedIds.add(download.id);
            }

            // Update UI for this item
            binding.selectionMark.setVisibility(isSelected ? View.GONE : View.VISIBLE);

            // Update selection count in activity
            activity.updateSelectionCount();
            return;
        }

        // Open the file
        String path = download.path;
        try {
            Uri uri;
            // Below API 24 the stored path string is parsed and used as is. From 24 on, only the
            // path part of the parsed URI is passed to BrowserUtils.getFileUri, which builds the
            // URI handed to the viewer.
            if (24 > Build.VERSION.SDK_INT) {
                uri = Uri.parse(path);
            } else {
                Uri tmp = Uri.parse(path);
                uri = BrowserUtils.getFileUri(activity, tmp.getPath());
            }

            String mimeType = null;
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = BrowserUtils.getMimeType(path);
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any exception while building or starting the intent ends here, including the
            // ActivityNotFoundException thrown when no app handles the type.
            BrowserUtils.showToast(activity, R.string.no_handler_for_this_type_of_file);
        }
    }
}
