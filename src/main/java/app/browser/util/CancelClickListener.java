/*
 * Dialog button listener that reports false to its callback whichever dialog or button fired it;
 * Dialogs.showDeleteConfirm uses it for No.
 */
package app.browser.util;

import android.content.DialogInterface;

import app.callbacks.ValueConsumer;

public final class CancelClickListener implements DialogInterface.OnClickListener {
  public final ValueConsumer callback;

  public CancelClickListener(ValueConsumer callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    callback.onValue(false);
  }

}
