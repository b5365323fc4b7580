/*
 * Handles one of two clicks by kind. Kind 0 clears the collection name field. Any other kind opens
 * a settings screen for choosing the default browser, after marking the fragment pendingNavigate.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.norvolor.activity.CreateCollectionActivity;

import app.browser.dialogs.MakeDefaultBrowserFragment;

public final class ResetClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CreateCollectionActivity context = (CreateCollectionActivity) target;
                context.binding.etName.setText("");
                return;
            default:
                MakeDefaultBrowserFragment defaultBrowserFragment = (MakeDefaultBrowserFragment) target;
                // The flag is set before any launch attempt, so it is true whichever settings path
                // is taken.
                defaultBrowserFragment.pendingNavigate = true;
                // The default-apps settings action is tried only from API 24. On older versions,
                // or when starting it throws, the fragment's own openDefaultBrowserSettings is
                // used.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        defaultBrowserFragment.startActivity(new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"));
                    } catch (Exception e) {
                        defaultBrowserFragment.openDefaultBrowserSettings();
                    }
                } else {
                    defaultBrowserFragment.openDefaultBrowserSettings();
                }
                return;
        }

    }

    public ResetClickListener(Object view, int kind) {
        this.kind = kind;
        this.target = view;
    }

}
