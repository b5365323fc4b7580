/*
 * Dialog button listener that reports true to its callback, ignoring which dialog and button fired
 * it; the counterpart of CancelClickListener.
 */
package app.browser.util;

import android.content.DialogInterface;

import app.callbacks.ValueConsumer;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
  public final ValueConsumer callback;

  public ConfirmClickListener(ValueConsumer callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    callback.onValue(true);
  }

}
