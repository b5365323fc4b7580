package app.browser.util;

import android.content.DialogInterface;

import app.callbacks.ValueCallback2;

public final class CancelClickListener implements DialogInterface.OnClickListener {
  public final ValueCallback2 callback;

  public CancelClickListener(ValueCallback2 callback) {
    this.callback = callback;
  }

  /**
   * Reports false whichever button it is attached to.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    callback.onValue(false);
  }

}
