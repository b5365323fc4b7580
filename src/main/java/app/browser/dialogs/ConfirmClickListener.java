package app.browser.dialogs;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.browser.util.Prefs;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

  public final int mode;
  public final Object target;

  public ConfirmClickListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // In mode 0 the target must be a WebOptionsSheet, and ad blocking is turned on. In any other
    // mode the target must be an SslErrorHandler, and the load stops at the SSL error (go back).
    switch (mode) {
      case 0:
      WebOptionsSheet sheet = (WebOptionsSheet) target;
      Prefs.putBoolean("AD_BLOCK_MODE", true);
      sheet.binding.adBlockSwitch.setChecked(true);
      break;
      default:
      ((SslErrorHandler) target).cancel();
      break;
    }
  }
}
