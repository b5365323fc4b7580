/*
 * Inflates dialog_certificate_info with no parent and resolves its six views through find. find
 * throws on any missing id, so a binding exists only when the layout has them all. getRoot returns
 * the LinearLayout for the dialog to show.
 */
package com.norvolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolor.R;

/** View binding of dialog_certificate_info, the sheet describing a page's certificate. */
public final class DialogCertificateInfoBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView ivConnection;
    public final MaterialTextView tvClose;
    public final MaterialTextView tvConnectionInfo;
    public final MaterialTextView tvHost;
    public final MaterialTextView tvLearnMore;
    public final MaterialTextView tvMessage;

    private DialogCertificateInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivConnection = find(rootView, R.id.ivConnection);
        tvClose = find(rootView, R.id.tvClose);
        tvConnectionInfo = find(rootView, R.id.tvConnectionInfo);
        tvHost = find(rootView, R.id.tvHost);
        tvLearnMore = find(rootView, R.id.tvLearnMore);
        tvMessage = find(rootView, R.id.tvMessage);
    }

    /** Finds a required view, or fails naming it, as generated bindings do. */
    private static <T extends View> T find(View root, int id) {
        // Searches only the root's own children, not the wider window.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the full package:type/name form, so the error names the exact
            // view that is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static DialogCertificateInfoBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new DialogCertificateInfoBinding((LinearLayout) inflater.inflate(R.layout.dialog_certificate_info, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
