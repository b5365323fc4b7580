/*
 * Switches the launcher icon by enabling the chosen launcher component and disabling the current
 * one in package com.norvolor, then reports the fragment as done to its callback.
 */
package app.browser.dialogs;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import compat.ObjectUtils;
import app.browser.util.BrowserUtils;

import com.norvolor.R;
import com.norvolor.fragment.other.ChangeIconFragment;

public final class ChangeIconConfirmListener implements DialogInterface.OnClickListener {

    public final ChangeIconFragment fragment;
    public final String iconName;

    public ChangeIconConfirmListener(ChangeIconFragment fragment, String iconName) {
        this.fragment = fragment; this.iconName = iconName;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ChangeIconFragment fragment = this.fragment; final String updatedName = iconName;
        final String defaultName = BrowserUtils.getLauncherClassName(fragment.requireContext());
        // If the chosen name equals the current launcher class, nothing is toggled and no toast
        // appears, but the callback below still runs.
        if (!ObjectUtils.equals(updatedName, defaultName)) {
            final Context context = fragment.requireActivity();
            // The new component is enabled before the old one is disabled. DONT_KILL_APP keeps the
            // app process running through the change.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName("com.norvolor", updatedName),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            try {
                context.getPackageManager().setComponentEnabledSetting(new ComponentName("com.norvolor", defaultName),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            } catch (Exception ignored) { }
            BrowserUtils.showToast(fragment.requireContext(), R.string.icon_changed_successfully);
        }
        // This runs whether or not the icon changed.
        if (fragment.fragmentCallback != null) fragment.fragmentCallback.onFragmentDone(fragment);
    }
}
