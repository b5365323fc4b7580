/*
 * Brings up the soft keyboard on the PIN field once the PIN dialog is shown.
 */
package auth2;

import android.content.DialogInterface;

import app.browser.util.RxUtils;

public final class DialogShowListener implements DialogInterface.OnShowListener {
	public final PinDialogFragment fragment;

	public DialogShowListener(PinDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		// Uses RxUtils.delayedCallback with a 200 delay instead of calling showKeyboard directly
		// inside onShow.
		RxUtils.delayedCallback(200L, shown -> fragment.showKeyboard());
	}
}
