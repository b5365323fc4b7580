/*
 * When a collection or favorite row is tapped, opens the stored page in a web view screen, then
 * closes the enclosing bottom sheet if there is one.
 */
package app.collection;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.callbacks.ServiceBridge;
import app.browser.WebViewFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class OpenPageClickListener implements View.OnClickListener {
    public final String url;

    public final String title;

    public final CollectionItemFragment fragment;

    public OpenPageClickListener(CollectionItemFragment fragment, String url, String title) {
        super();
        this.fragment = fragment;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        CollectionItemFragment owner = this.fragment;
        String pageUrl = this.url;
        String pageTitle = this.title;
        ServiceBridge navigator = owner.navigator;
        // With no navigator set, nothing is opened, but the dismiss below still runs.
        if(navigator != null) {
            navigator.navigateTo(WebViewFragment.newInstance(pageUrl, pageTitle, true, true), false, null);
        }

        // When the list was pushed into CollectionGroupFragment's child container, the parent is
        // that bottom sheet, so the sheet closes once a page is chosen.
        Fragment parent = owner.mParentFragment;
        if((parent instanceof BottomSheetDialogFragment)) {
            ((BottomSheetDialogFragment)parent).dismiss();
        }
    }
}
