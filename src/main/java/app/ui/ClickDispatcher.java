/*
 * Handles view clicks for four screens through one listener. Its int kind picks the branch, and
 * its target is cast to that branch's type. The two toggle branches and the dialog branch hand off
 * directly to their target. The last branch opens a certificate dialog built from the security
 * state stored on the search tabs fragment.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.browser.SearchTabsFragment;
import app.browser.dialogs.DownloadFileFragment;
import app.browser.util.Dialogs;
import app.mediation.ObjectPair;

import com.norvolor.activity.ForceHttpsActivity;
import com.norvolor.activity.ToggleGroupSearchActivity;

import types.CertStatus;

/**
 * Kind 0 toggles ForceHttpsActivity, 1 toggles ToggleGroupSearchActivity, 2 calls dismissInternal(false, false)
 * on DownloadFileFragment, and any other kind shows certificate info for SearchTabsFragment.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0, 1 and 2 select fixed branches; any other value falls through to the certificate branch.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ForceHttpsActivity forceHttpsActivity = (ForceHttpsActivity) this.target;
                int forceHttpsRequestCode = ForceHttpsActivity.REQUEST_CODE;
                forceHttpsActivity.toggle();
                break;
            case 1:
                ToggleGroupSearchActivity groupSearchActivity = (ToggleGroupSearchActivity) this.target;
                int groupSearchRequestCode = ToggleGroupSearchActivity.REQUEST_CODE;
                groupSearchActivity.toggle();
                break;
            case 2:
                DownloadFileFragment downloadFileFragment = (DownloadFileFragment) this.target;
                int downloadRequestCode = DownloadFileFragment.REQUEST_CODE;
                downloadFileFragment.dismissInternal(false, false);
                break;
            default:
                SearchTabsFragment searchTabsFragment = (SearchTabsFragment) this.target;
                // A click before any security info has been set does nothing.
                if (searchTabsFragment.securityInfo != null) {
                    Context context = searchTabsFragment.requireContext();
                    ObjectPair securityInfo = searchTabsFragment.securityInfo;
                    String url = (String) securityInfo.second;
                    // The flag is true for any status other than VALID, including a null status,
                    // so a certificate without a VALID status is shown as a problem.
                    Dialogs.showCertificateInfo(context, url, (CertStatus) securityInfo.first != CertStatus.VALID);
                }
                break;
        }
    }
}
