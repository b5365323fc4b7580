/*
 * Inflates the settings layout and resolves every row, switch and text entry in one pass, throwing
 * as soon as a required view is missing, so a binding that exists has no null fields. The screen
 * reads the fields directly. passcodeSwitch is the same SwitchMaterial object as swPasscodeUnlock,
 * so a state set through either name is seen through the other. getRoot returns the inflated tree
 * for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.norvolor.R;

/**
 * View binding of activity_setting, the settings screen: one row (ll*) per setting, its switch
 * (sw*) or status text, and the plain text entries (tv*). PasscodeUnlockCallback reads
 * swPasscodeUnlock as passcodeSwitch.
 */
public final class ActivitySettingBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final LinearLayout llAdBlocking;
    public final LinearLayout llAnalyticTracker;
    public final LinearLayout llDoNotTrack;
    public final LinearLayout llForceHttp;
    public final LinearLayout llLanguage;
    public final LinearLayout llManageSearch;
    public final LinearLayout llOtherTracker;
    public final LinearLayout llPassword;
    public final LinearLayout llPopupBlocking;
    public final LinearLayout llSocialTracker;
    public final LinearLayout llTheme;
    public final LinearLayout llVpn;
    public final SwitchMaterial swAdBlocking;
    public final SwitchMaterial swAnalyticTracker;
    public final SwitchMaterial swDoNotTrack;
    public final SwitchMaterial swOtherTracker;
    public final SwitchMaterial swPasscodeUnlock;
    public final SwitchMaterial swPopupBlocking;
    public final SwitchMaterial swSocialTracker;
    public final SwitchMaterial passcodeSwitch;
    public final MaterialTextView tvChangeIcon;
    public final MaterialTextView tvClearData;
    public final MaterialTextView tvHttpsStatus;
    public final MaterialTextView tvLanguage;
    public final MaterialTextView tvRateApp;
    public final MaterialTextView tvSearchEngine;
    public final MaterialTextView tvThemeStatus;
    public final MaterialTextView tvWallpaper;

    /**
     * Each find call throws on the first missing id, so construction is all or nothing: a layout
     * without llVpn, for example, stops here with an exception naming llVpn, and none of the later
     * fields is looked up.
     */
    private ActivitySettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = find(rootView, R.id.toolbar);
        llAdBlocking = find(rootView, R.id.llAdBlocking);
        llAnalyticTracker = find(rootView, R.id.llAnalyticTracker);
        llDoNotTrack = find(rootView, R.id.llDoNotTrack);
        llForceHttp = find(rootView, R.id.llForceHttp);
        llLanguage = find(rootView, R.id.llLanguage);
        llManageSearch = find(rootView, R.id.llManageSearch);
        llOtherTracker = find(rootView, R.id.llOtherTracker);
        llPassword = find(rootView, R.id.llPassword);
        llPopupBlocking = find(rootView, R.id.llPopupBlocking);
        llSocialTracker = find(rootView, R.id.llSocialTracker);
        llTheme = find(rootView, R.id.llTheme);
        llVpn = find(rootView, R.id.llVpn);
        swAdBlocking = find(rootView, R.id.swAdBlocking);
        swAnalyticTracker = find(rootView, R.id.swAnalyticTracker);
        swDoNotTrack = find(rootView, R.id.swDoNotTrack);
        swOtherTracker = find(rootView, R.id.swOtherTracker);
        swPasscodeUnlock = find(rootView, R.id.swPasscodeUnlock);
        swPopupBlocking = find(rootView, R.id.swPopupBlocking);
        swSocialTracker = find(rootView, R.id.swSocialTracker);
        // passcodeSwitch must be assigned after swPasscodeUnlock, because reading a blank final
        // field before it is assigned does not compile.
        passcodeSwitch = swPasscodeUnlock;
        tvChangeIcon = find(rootView, R.id.tvChangeIcon);
        tvClearData = find(rootView, R.id.tvClearData);
        tvHttpsStatus = find(rootView, R.id.tvHttpsStatus);
        tvLanguage = find(rootView, R.id.tvLanguage);
        tvRateApp = find(rootView, R.id.tvRateApp);
        tvSearchEngine = find(rootView, R.id.tvSearchEngine);
        tvThemeStatus = find(rootView, R.id.tvThemeStatus);
        tvWallpaper = find(rootView, R.id.tvWallpaper);
    }

    /** Finds a required view, or fails naming it, as generated bindings do. */
    private static <T extends View> T find(View root, int id) {
        // T is inferred from the field that receives the result, so with erasure a view of a
        // different class than the field declares fails with ClassCastException at the assignment
        // in the constructor, not inside this method.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/entry name, so the
            // message names the layout view rather than a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // The cast requires the root element of activity_setting to be a LinearLayout.
        return new ActivitySettingBinding((LinearLayout) inflater.inflate(R.layout.activity_setting, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
