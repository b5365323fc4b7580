/*
 * Onboarding step that asks the user to make this app the default browser. Its Continue and Later
 * buttons use ResetClickListener and HistoryOpenOrLaterClickListener. openDefaultBrowserSettings
 * checks whether this app already resolves web links: if so it finishes the step at once,
 * otherwise it launches a web intent through the activity-result launcher. Finishing goes through
 * proceed, which reports to the FragmentCallback obtained in onAttach.
 */
package app.browser.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;

import com.norvolor.R;
import com.google.android.material.button.MaterialButton;

import app.callbacks.FragmentCallback;
import e.StartActivityForResult;
import databinding.FragmentMakeDefaultBrowserBinding;
import app.host.HostLookup;
import app.ui.HistoryOpenOrLaterClickListener;
import app.ui.ResetClickListener;

public class MakeDefaultBrowserFragment extends Fragment
{
    public static final int REQUEST_CODE = 0;
    /**
     * When set, every onResume calls proceed, finishing the step on return to this fragment.
     */
    public boolean pendingNavigate;
    public FragmentCallback stepCallback;
    public FragmentMakeDefaultBrowserBinding binding;

    public androidx.activity.result.ActivityResultLauncher launcher;

    @Override
    public final void onResume()
    {
        super.onResume();
        if (pendingNavigate)
        {
            proceed();
        }
    }

    public final void openDefaultBrowserSettings()
    {
        boolean isBrowserInstalled;
        try {
            // Resolves a bare https URL to see whether this app already handles it by default. A
            // null resolve result throws and counts as false.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
            // Example: if the resolved activity's package equals this app's package name, the app
            // is already the default; any other package gives false.
            isBrowserInstalled = requireContext().getPackageName().equals(requireContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName);
        } catch (Exception ignored) {
            isBrowserInstalled = false;
        }

        try {
            // If already the default, continue directly. Otherwise open a web page flagged
            // isFromDefault, with the result going to RateOptionCallbacks.
            if (isBrowserInstalled) {
                proceed();
            } else {
                Intent openBrowseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com"));
                // The browse intent starts in a new task with CLEAR_TOP, and the isFromDefault
                // extra marks where the launch came from.
                openBrowseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                openBrowseIntent.putExtra("isFromDefault", true);
                launcher.launch(openBrowseIntent);
            }
        } catch (Exception ignored) {
            proceed();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_make_default_browser, viewGroup, false);
        // iD follows the lookup that is in progress, so the exception names the view that is
        // missing.
        int iD = R.id.btContinue;
        MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btContinue);
        if (btnContinue != null) {
            iD = R.id.btLater;
            MaterialButton btnLater = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btLater);
            if (btnLater != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                this.binding = new FragmentMakeDefaultBrowserBinding(linearLayout, btnContinue, btnLater, linearLayout);
                return linearLayout;
            }
        }
        String resourceName = view.getResources().getResourceName(iD);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        binding.btContinue.setOnClickListener(new ResetClickListener(this, 1));
        binding.btLater.setOnClickListener(new HistoryOpenOrLaterClickListener(this, 1));
        // openDefaultBrowserSettings uses this launcher, so it needs onViewCreated to have run first.
        launcher = registerForActivityResult(new StartActivityForResult(), new RateOptionCallbacks(this));
    }

    public final void proceed()
    {
        // stepCallback is filled in onAttach; calling proceed before attach would hit a null
        // callback.
        stepCallback.onFragmentDone(this);
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        stepCallback = HostLookup.getFragmentCallback(context);
    }
}
