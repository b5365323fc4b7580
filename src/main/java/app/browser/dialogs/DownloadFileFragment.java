/*
 * Dialog that confirms a file download. onAttach reads fileName and url from the arguments, and
 * onCreateView inflates and binds the layout. onViewCreated splits the file name into an editable
 * base name and a fixed extension, shows the downloads path, subscribes to a UrlTask for the url,
 * and wires the Download and Cancel buttons. Helper classes such as ValueObserver and the exit
 * animator listeners reach into the public binding field, so they work only after onCreateView has
 * set it.
 */
package app.browser.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.browser.CallbackConsumer;
import app.browser.CallbackRouter;
import contracts.RequestPermission;
import databinding.DialogDownloadFileFragmentBinding;
import files.FileNames;
import app.ui.callbacks.ActionDispatcher;
import tasks.UrlTask;
import ui.ButtonClickListener;
import app.ui.ClickDispatcher;
import app.ui.MultiBindingCallback;
import app.browser.util.BrowserUtils;
import app.browser.util.RxUtils;

import com.norvolor.R;
import com.norvolor.other.LeakHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class DownloadFileFragment extends androidx.fragment.app.DialogFragment
{

    public static final int REQUEST_CODE = 0;
    public String fileName;
    public String url;
    public String extension;
    /**
     * Set only in onCreateView; it is null until then.
     */
    public DialogDownloadFileFragmentBinding binding;

    /**
     * Assigned at the end of onViewCreated; permission results go to MultiBindingCallback with
     * kind 1.
     */
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        requireDialog().getWindow().setWindowAnimations(R.style.DialogFadeAnimation);
        String name = null;
        // Example: if lastSeparatorIndex returns 4 for the argument, name is everything from index
        // 5 onward. A result of -1 keeps the whole string, because substring(0) is the full text.
        String normalizedName = fileName;

        if (normalizedName != null) {
            FileNames.checkName(normalizedName);
            int iB = FileNames.lastSeparatorIndex(normalizedName);
            name = normalizedName.substring(iB + 1);
        }
        // name is null only when fileName is null, and then there is no base name to show.
        if (name == null)
        {
            normalizedName = null;
        } else {
            FileNames.checkName(name);
            int iLastIndexOf = name.lastIndexOf(46);
            // A match by lastIndexOf(46) that lies before the last separator belongs to an earlier
            // path segment and is ignored. Example: match at 6 and separator at 8 gives index -1,
            // so the base is the whole name.
            if (FileNames.lastSeparatorIndex(name) > iLastIndexOf) {
                iLastIndexOf = -1;
            }
            // Example: a match at index 6 makes the base name.substring(0, 6); with no match the
            // whole name is the base.
            normalizedName = iLastIndexOf == -1? name : name.substring(0, iLastIndexOf);
        }

        // The extension is parsed from the full fileName, not from the stripped name. It uses the
        // same separator rule as the base name, so the two agree on where the split falls.
        String tmpExt = fileName;
        String extension = null;
        if (tmpExt != null)
        {
            int iLastIndexOf = tmpExt.lastIndexOf(46);
            if (FileNames.lastSeparatorIndex(tmpExt) > iLastIndexOf) {
                iLastIndexOf = -1;
            }
            // With no usable match the extension is an empty string; a null fileName leaves it
            // null.
            extension = iLastIndexOf == -1? "" : tmpExt.substring(iLastIndexOf + 1);
        }

        this.extension = extension;
        // Cleared first, so the field holds only the base name after the append; with no name it
        // stays empty.
        binding.etFileName.setText("");
        if (normalizedName != null)
            binding.etFileName.append(normalizedName);
        // ValueObserver kind 0 turns off the TextInputLayout error on every text change, so an
        // error shown for a bad name clears as soon as the user edits it.
        BrowserUtils.watchTextChanges(binding.etFileName, new ValueObserver(this, 0));

        //set file path
        binding.tvFilePath.setText(String.format(getString(R.string.path_data), BrowserUtils.getDownloadsDir()));

        //set file extension
        binding.tvExtension.setText(String.format(getString(R.string.file_extension), this.extension));

        // One ActionDispatcher with kind 1 backs both the success and error routes of the UrlTask
        // subscription. The returned subscription is handed to LeakHelper.bindDisposables together
        // with this fragment.
        ActionDispatcher dispatcher = new ActionDispatcher(this, 1);
        LeakHelper.bindDisposables(this, RxUtils.subscribeSafely(new UrlTask(url, 3), new CallbackRouter(dispatcher, 2), new CallbackConsumer(dispatcher, 2)));
        binding.btDownload.setOnClickListener(new ButtonClickListener(this, 2));
        binding.btCancel.setOnClickListener(new ClickDispatcher(this, 2));
        permissionLauncher = registerForActivityResult(new RequestPermission(), new MultiBindingCallback(this, 1));
    }

    @Override
    public final void onAttach(Context context)
    {
        // Reads the arguments field directly and throws IllegalStateException when no arguments
        // Bundle was set.
        Bundle tmp = mArguments;
        if (tmp == null)
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");

        // Either key may be absent. The field is then null, and onViewCreated skips the name and extension
        // parsing.
        fileName = tmp.getString("fileName");
        url = tmp.getString("url");
        // The fields are filled before super.onAttach runs, so they are ready by the time
        // onViewCreated parses them.
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle)
    {
        View view = inflater.inflate(R.layout.dialog_download_file_fragment, viewGroup, false);
        // iD always holds the id currently being looked up, so when a lookup returns null the
        // exception names exactly that view.
        int iD = R.id.btCancel;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btCancel);
        if (btnCancel != null) {
            iD = R.id.btDownload;
            MaterialButton btnDownload = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btDownload);
            if (btnDownload != null) {
                // The inflated root is cast to ConstraintLayout and passed twice, as the binding's
                // root and as layoutRoot, which the exit animation fades.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvCard);
                if (materialCardView != null) {
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etFileName);
                    if (appCompatEditText != null) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDownloadBtn);
                        if (appCompatImageView != null) {
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputFileName);
                            if (textInputLayout != null) {
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvExtension);
                                if (materialTextView != null) {
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvFilePath);
                                    if (materialTextView2 != null) {
                                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvFileSize);
                                        if (materialTextView3 != null) {
                                            this.binding = new DialogDownloadFileFragmentBinding(constraintLayout, btnCancel, btnDownload, constraintLayout, materialCardView, appCompatEditText, appCompatImageView, textInputLayout, materialTextView, materialTextView2, materialTextView3);
                                            return constraintLayout;
                                        }
                                        iD = R.id.tvFileSize;
                                    } else {
                                        iD = R.id.tvFilePath;
                                    }
                                } else {
                                    iD = R.id.tvExtension;
                                }
                            } else {
                                iD = R.id.textInputFileName;
                            }
                        } else {
                            iD = R.id.ivDownloadBtn;
                        }
                    } else {
                        iD = R.id.etFileName;
                    }
                } else {
                    iD = R.id.cvCard;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(iD);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getTheme()
    {
        return R.style.FullScreenDialog;
    }
}
