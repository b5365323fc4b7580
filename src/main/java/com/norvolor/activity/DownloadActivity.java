/*
 * Lists DownloadManager's downloads as a live stream. emitDownloads queries them all and registers
 * a DownloadListObserver on the cursor with the emitter. The subscription made in onCreate hands
 * each list to the adapter and shows the empty text for an empty one. selectedIds and
 * selectionMode are public fields, and after changing them updateSelectionCount must run so the
 * toolbar's title and icons match. onDestroy disposes the subscription, which runs the
 * CursorCloser set as the emitter's cancellable.
 */
package com.norvolor.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.CallbackHandler;
import app.ui.ConfirmActionListener;
import app.ui.CursorCloser;
import app.ui.DownloadListObserver;
import app.ui2.LayoutAdapter;

import base.BaseActivity;

import com.norvolor.R;
import com.norvolor.other.LeakHelper;

import databinding.ActivityListBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.DownloadItem;
import ma.ObservableEmitter;

/**
 * The app's downloads from DownloadManager, kept up to date while they run. A tap opens a file, its
 * menu deletes or shares it; a long press starts selecting, and the toolbar then deletes (after
 * asking) or shares the selected ones. The rows and their clicks are CallbackHandler's.
 */
public class DownloadActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public ActivityListBinding binding;
    public DownloadManager downloadManager;
    public LayoutAdapter<DownloadItem> adapter;
    public boolean selectionMode;
    /**
     * Holds DownloadManager ids; shareDownloads receives this set as it stands.
     */
    public final Set<Long> selectedIds = new HashSet<>();
    /** Written by DownloadListObserver on each change: all downloads' size and the storage's. */
    public long totalDownloadSize;
    public long storageSize;
    private io.reactivex.rxjava3.disposables.Disposable subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.downloads);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.ivDelete.setOnClickListener(v -> {
            z7.MaterialAlertDialogBuilder builder = new z7.MaterialAlertDialogBuilder(this);
            builder.setMessage(R.string.are_you_sure_you_want_to_delete);
            builder.setPositiveButton(R.string.yes, new ConfirmActionListener(this, 0));
            builder.setNegativeButton(R.string.no, null);
            LeakHelper.bindDialog(this, builder.show());
        });
        // Shares the current selection; ids without a finished file are skipped inside
        // shareDownloads.
        binding.ivShare.setOnClickListener(v -> shareDownloads(selectedIds));
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        adapter = new LayoutAdapter<>(this, R.layout.raw_item_download, new CallbackHandler(this, 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The subscription is kept so onDestroy can end the cursor updates with the screen.
        subscription = new va.ObservableCreate<List<DownloadItem>>(this::emitDownloads).e(la.AndroidSchedulers.mainThread()).g(items -> {
            adapter.submitList(items);
            binding.tvNoItems.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }, error -> { }); // a cursor that can't be watched leaves the list empty
    }

    /** Emits the downloads now and on every change of the list, until the subscription ends. */
    private void emitDownloads(ma.ObservableEmitter<List<DownloadItem>> emitter) {
        // An unfiltered Query returns every download, whatever its status.
        Cursor cursor = downloadManager.query(new DownloadManager.Query());
        // Column indexes are resolved once from this cursor and passed with the emitter to the
        // observer; getColumnIndex gives -1 for a column the cursor lacks.
        DownloadListObserver observer = new DownloadListObserver(this,
                cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES),
                cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR),
                cursor.getColumnIndex(DownloadManager.COLUMN_TITLE),
                cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI),
                cursor.getColumnIndex(DownloadManager.COLUMN_ID),
                cursor.getColumnIndex(DownloadManager.COLUMN_URI),
                cursor.getColumnIndex(DownloadManager.COLUMN_STATUS), (ObservableEmitter) emitter);
        // The observer is registered before the first onChange, so no change between the two is
        // missed.
        cursor.registerContentObserver(observer);
        ((va.ObservableCreate.CreateEmitter<List<DownloadItem>>) emitter).setCancellable(new CursorCloser(cursor, observer, 0));
        // Calling onChange by hand makes the first list appear at once instead of after the next
        // download change.
        observer.onChange(false);
    }

    @Override
    public void onDestroy() {
        // Disposing ends the stream and runs the cancellable set in emitDownloads.
        subscription.dispose();
        super.onDestroy();
    }

    /** Shows how many downloads are selected; when none is left, selecting ends. */
    public void updateSelectionCount() {
        // Selection ends by itself once the last id is removed. The full rebind runs only on that
        // transition, not on every count change.
        if (selectedIds.isEmpty() && selectionMode) {
            selectionMode = false;
            adapter.notifyDataSetChanged();
        }
        // For example, three selected ids give the title "3"; outside selection the title goes
        // back to the downloads string.
        binding.toolbar.setTitle(selectionMode ? String.valueOf(selectedIds.size()) : getString(R.string.downloads));
        binding.ivDelete.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.ivShare.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    }

    /** After the selected downloads were removed: selecting ends (the list follows by itself). */
    public void onDownloadsDeleted() {
        // Clearing the set first lets updateSelectionCount see an empty selection and turn
        // selection mode off.
        selectedIds.clear();
        updateSelectionCount();
    }

    /** Shares the finished files among these downloads through the system's chooser. */
    public void shareDownloads(Set<Long> ids) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (long id : ids) {
            // getUriForDownloadedFile gives null for a download without a finished file, so that
            // id is skipped. With none finished, the chooser still opens with an empty stream
            // list.
            Uri uri = downloadManager.getUriForDownloadedFile(id);
            if (uri != null) uris.add(uri);
        }
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }
}
