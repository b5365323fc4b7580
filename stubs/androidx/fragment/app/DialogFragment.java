/** Stand-in for AndroidX DialogFragment: a fragment shown in its own Dialog. The dialog is made
 * (onCreateDialog) before the view, holds the view, shows while the fragment is
 * started, and dismissing it removes the fragment.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean dismissed;

    /** Adds this fragment, without a container, to the manager. */
    public void show(FragmentManager fm, String tag) {
        dismissed = false;
        new BackStackRecord(fm).g(0, this, tag, BackStackRecord.OP_ADD).commit();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public int getTheme() {
        return 0;
    }

    public Dialog requireDialog() {
        if (dialog == null) throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        return dialog;
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    /** Dismisses the dialog (unless it is already going), tells onDismiss at once, and removes this fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null && !fromOnDismiss) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            onDismiss(dialog);
        }
        if (mFragmentManager != null) new BackStackRecord(mFragmentManager).remove(this).commit();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dismissInternal(true, true);
    }

    /** The dialog is made here, so the view is inflated in its themed context. */
    @Override
    public LayoutInflater getLayoutInflater() {
        // A dialog is made here for every DialogFragment, even one added into a container, whereas
        // AndroidX makes the dialog only when the fragment shows as a dialog, which it decides by
        // whether it was added without a container id.
        if (dialog == null) {
            dialog = onCreateDialog(null);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(this);
        }
        return LayoutInflater.from(dialog.getContext());
    }

    @Override
    protected void onStateMoved(int state, boolean up) {
        if (dialog == null) return;
        if (up && state == FragmentManager.VIEW_CREATED && mView != null) dialog.setContentView(mView);
        if (up && state == FragmentManager.STARTED) dialog.show();
        if (!up && state == FragmentManager.VIEW_CREATED) dialog.hide();
        if (!up && state == FragmentManager.CREATED) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
