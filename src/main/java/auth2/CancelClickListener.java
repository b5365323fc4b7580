/*
 * Cancel-button listener that dismisses the PIN fragment; the fragment's onDismiss then reports
 * onCancel because no PIN was confirmed.
 */
package auth2;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

	public final PinDialogFragment fragment;

	public CancelClickListener(PinDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		fragment.dismissInternal(false, false);
	}
}
