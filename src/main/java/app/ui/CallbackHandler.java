/*
 * Routes three unrelated callbacks through one object that holds a target and an int kind: a
 * permission-request result, a list-item bind, and an error consumer. Each entry point casts
 * target to the type it needs, so a handler must be built with the target that matches the entry
 * point it is registered for, or a ClassCastException follows. The permission path reads the grant
 * map, notifies the dialog's listener and closes the dialog. The item path binds either a download
 * row or a shortcut tile and attaches its click listeners. The error path reports a placeholder
 * value.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.browser.CallbackConsumer;
import app.browser.HomeFragment;
import app.browser.dialogs.CameraMicFragment;
import app.browser.util.BrowserUtils;
import callbacks.PermissionListener;
import app.callbacks.ValueConsumer;
import app.tabs.ClickActionListener;
import app.ui2.LayoutAdapter;

import com.norvolor.R;
import com.norvolor.activity.DownloadActivity;
import com.google.android.material.textview.MaterialTextView;

import databinding.DownloadItemBinding;
import databinding.ShortcutItemBinding;
import pa.Consumer;
import model.DownloadItem;
import app.model.SearchEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Single listener whose target type depends on the entry point and kind. d() expects a
 * CameraMicFragment, accept() a CallbackConsumer (or null), and onItemClick() a DownloadActivity
 * for kind 0 and a HomeFragment for any other kind.
 */
public final class CallbackHandler implements LayoutAdapter.OnItemClickListener, androidx.activity.result.ActivityResultCallback, Consumer {
    /**
     * Selects the branch in onItemClick only; the other two entry points ignore it.
     */
    public final int kind;
    /**
     * Cast to a concrete type on each call and never checked at construction.
     */
    public final Object target;

    public CallbackHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        CameraMicFragment permissionDialog = (CameraMicFragment) this.target;
        Map map = (Map) obj;
        int requestCode = CameraMicFragment.REQUEST_CODE;
        // Throws NullPointerException for a null target before any part of the result is read.
        Objects.requireNonNull(permissionDialog);
        // Every requested permission has to be granted
        boolean allGranted = true;
        // Values are per-permission Boolean grants. An empty map leaves allGranted true and
        // reports a grant, and a null value would throw when unboxed.
        Iterator iter = map.values().iterator();
        while (iter.hasNext()) {
            if (!((Boolean) iter.next()).booleanValue()) {
                allGranted = false;
                break;
            }
        }
        PermissionListener permissionCallback = permissionDialog.listener;
        // With no callback set, nothing is reported, but dismissInternal(false, false) below still runs in both
        // outcomes.
        if (permissionCallback != null) {
            if (allGranted) {
                permissionCallback.onGranted();
            } else {
                // The denial toast is shown only when a listener exists.
                BrowserUtils.showToast(permissionDialog.requireContext(), R.string.permission_denied);
                permissionDialog.listener.onDenied();
            }
        }
        permissionDialog.dismissInternal(false, false);
    }

    @Override
    public final void onItemClick(View view, Object obj, int position) {
        // Kind 0 binds a download row; every other kind binds a shortcut tile.
        switch (kind) {
            case 0:
                DownloadActivity downloadsActivity = (DownloadActivity) this.target;
                DownloadItem downloadItem = (DownloadItem) obj;
                int downloadRequestCode = DownloadActivity.REQUEST_CODE;
                Objects.requireNonNull(downloadsActivity);
                // missingId is moved forward just before each lookup, so when the chain stops it
                // names the first child that was not found. For example, a row that has flSelect
                // but no ivMore fails with a message naming ivMore.
                int missingId = R.id.flSelect;
                FrameLayout selectLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flSelect);
                if (selectLayout != null) {
                    missingId = R.id.ivMore;
                    AppCompatImageView moreButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMore);
                    if (moreButton != null) {
                        missingId = R.id.pbProgress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbProgress);
                        if (progressBar != null) {
                            missingId = R.id.tvHost;
                            MaterialTextView hostText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvHost);
                            if (hostText != null) {
                                missingId = R.id.tvName;
                                MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvName);
                                if (nameText != null) {
                                    missingId = R.id.tvProgress;
                                    MaterialTextView progressText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvProgress);
                                    if (progressText != null) {
                                        // The row root must itself be a FrameLayout, or this cast
                                        // throws.
                                        FrameLayout root = (FrameLayout) view;
                                        DownloadItemBinding binding = new DownloadItemBinding(root, selectLayout, moreButton, progressBar, hostText, nameText, progressText);
                                        progressBar.setProgress(downloadItem.progress);
                                        // Status 2 is a running download
                                        boolean running = downloadItem.status == 2;
                                        nameText.setText(!TextUtils.isEmpty(downloadItem.title) ? downloadItem.title : downloadsActivity.getString(R.string.fetching_file_information));
                                        StringBuilder sizeText = new StringBuilder();
                                        // A running item shows the downloaded and total sizes
                                        // joined by a slash; any other status shows only the
                                        // formatted total.
                                        sizeText.append(running ? BrowserUtils.formatFileSize(downloadItem.downloadedBytes) + "/" : "");
                                        sizeText.append(BrowserUtils.formatFileSize(downloadItem.totalBytes));
                                        progressText.setText(sizeText.toString());
                                        hostText.setText(BrowserUtils.getUrlHost(downloadItem.url));
                                        // Status 8 is a finished download
                                        progressBar.setVisibility(downloadItem.status != 8 ? 0 : 8);
                                        // Visibility 0 and 8 are View.VISIBLE and View.GONE. The
                                        // selection overlay shows only for ids in selectedIds, and
                                        // the more button is hidden while selection mode is on.
                                        selectLayout.setVisibility(downloadsActivity.selectedIds.contains(Long.valueOf(downloadItem.id)) ? 0 : 8);
                                        moreButton.setVisibility(downloadsActivity.selectionMode ? 8 : 0);
                                        // Listeners are replaced on every bind, so a reused row
                                        // does not keep the previous item's handlers.
                                        root.setOnClickListener(new DownloadItemClickListener(downloadsActivity, downloadItem, binding));
                                        root.setOnLongClickListener(new DownloadLongClickListener(downloadsActivity));
                                        moreButton.setOnClickListener(new MultiClickListener(downloadsActivity, downloadItem, 0));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                SearchEngine shortcutItem = (SearchEngine) obj;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Objects.requireNonNull(homeFragment);
                // The binding supplies the icon and title views, and the tile's click goes to a
                // ClickActionListener of kind 1 built for this engine.
                ShortcutItemBinding itemBinding = ShortcutItemBinding.bind(view);
                itemBinding.icon.setImageResource(shortcutItem.iconRes);
                itemBinding.title.setText(shortcutItem.name);
                itemBinding.root.setOnClickListener(new ClickActionListener(homeFragment, shortcutItem, 1));
                return;
        }
    }

    @Override
    public final void accept(Object errorHandled) {
        // Whatever error arrives, its content is not read; the listener is given the fixed text
        // "N/A".
        Throwable th = (Throwable) errorHandled;
        CallbackConsumer callbackConsumer = (CallbackConsumer) this.target;
        // A null consumer, or a consumer whose own target is null, drops the error without any
        // report.
        if (callbackConsumer != null) {
            ValueConsumer listener = (ValueConsumer) callbackConsumer.target;
            ArrayList<Character> invalidFileChars = BrowserUtils.invalidFileChars;
            if (listener != null) {
                listener.onValue("N/A");
            }
        }
    }
}
