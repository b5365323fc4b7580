/*
 * Leaves the icon screen without applying anything by reporting the fragment as done, and only
 * when a callback is set.
 */
package app.browser.dialogs;

import android.view.View;

import com.norvolor.fragment.other.ChangeIconFragment;

public final class ChangeIconDismissListener implements View.OnClickListener {

    public final ChangeIconFragment fragment;

    public ChangeIconDismissListener(ChangeIconFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
        if (fragment.fragmentCallback != null) fragment.fragmentCallback.onFragmentDone(fragment);
    }
}
