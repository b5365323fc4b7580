/*
 * Writes a whole printable document to a file by acting as the print adapter's layout callback.
 * When the adapter reports the layout finished, onLayoutFinished opens the file and asks the same
 * adapter to write every page into it. Success and failure both pass through close, so the
 * descriptor is released either way. A file that cannot be opened ends the flow with nothing
 * written.
 */
package print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;

/**
 * Saves a page as PDF without the print dialog: once the page's print adapter has laid the
 * document out, it writes all pages into the file.
 */
public final class PdfWriter extends PrintDocumentAdapter.LayoutResultCallback {
    public final PrintConfig config;
    public final PrintDocumentAdapter adapter;
    public final File file;
    public final PrintConfig.Callback callback;

    /**
     * The adapter given here must be the same one whose layout reports to this callback, since
     * onLayoutFinished writes through it.
     */
    public PdfWriter(PrintConfig config, PrintDocumentAdapter adapter, File file, PrintConfig.Callback callback) {
        this.config = config;
        this.adapter = adapter;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        try {
            // MODE_CREATE makes the file if it is missing; the descriptor stays open until one of
            // the write callbacks closes it.
            final ParcelFileDescriptor output = ParcelFileDescriptor.open(file,
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
            // ALL_PAGES asks for every page the layout produced; the new CancellationSignal is
            // held by nothing else, so nothing can cancel the write.
            adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, output, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            close(output);
                        }

                        @Override
                        public void onWriteFailed(CharSequence error) {
                            close(output);
                        }
                    });
        } catch (IOException e) {
            // The file could not be opened: nothing is written.
        }
    }

    /**
     * A failure to close is swallowed, because the write has already finished or failed by the
     * time this runs.
     */
    static void close(ParcelFileDescriptor output) {
        try {
            output.close();
        } catch (IOException ignored) {
        }
    }
}
