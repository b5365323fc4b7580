/*
 * Holds the views of the download confirmation dialog, passed in already found, so the dialog can
 * read the file name, extension, path and size and respond to cancel and download. Nothing is
 * inflated or looked up here, and the caller supplies every view. downloadButton and sizeText are
 * the same objects as btDownload and tvFileSize, so a listener or text set through one name is
 * seen through the other.
 */
package databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of dialog_download_file_fragment, the download confirmation dialog. Callbacks read
 * btDownload as downloadButton and tvFileSize as sizeText.
 */
public final class DialogDownloadFileFragmentBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btCancel;
    public final MaterialButton btDownload;
    public final ConstraintLayout layoutRoot;
    public final MaterialCardView cvCard;
    public final AppCompatEditText etFileName;
    public final AppCompatImageView ivDownloadBtn;
    public final TextInputLayout textInputFileName;
    public final MaterialTextView tvExtension;
    public final MaterialTextView tvFilePath;
    public final MaterialTextView tvFileSize;
    public final MaterialButton downloadButton;
    public final MaterialTextView sizeText;

    /**
     * Arguments are stored as given. Several of them share a type, so swapping two of them in a
     * call still compiles and binds the wrong view, for example tvFilePath with tvFileSize.
     */
    public DialogDownloadFileFragmentBinding(ConstraintLayout rootView, MaterialButton btCancel,
            MaterialButton btDownload, ConstraintLayout layoutRoot, MaterialCardView cvCard, AppCompatEditText etFileName,
            AppCompatImageView ivDownloadBtn, TextInputLayout textInputFileName, MaterialTextView tvExtension,
            MaterialTextView tvFilePath, MaterialTextView tvFileSize) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btDownload = btDownload;
        this.layoutRoot = layoutRoot;
        this.cvCard = cvCard;
        this.etFileName = etFileName;
        this.ivDownloadBtn = ivDownloadBtn;
        this.textInputFileName = textInputFileName;
        this.tvExtension = tvExtension;
        this.tvFilePath = tvFilePath;
        this.tvFileSize = tvFileSize;
        this.downloadButton = btDownload;
        this.sizeText = tvFileSize;
    }
}
