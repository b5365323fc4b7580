package app.browser.util;

import android.content.DialogInterface;

import app.callbacks.ValueCallback2;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
  public final ValueCallback2 callback;

  public ConfirmClickListener(ValueCallback2 callback) {
    this.callback = callback;
  }

  /**
   * Reports true whichever button it is attached to.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    callback.onValue(true);
  }

}
