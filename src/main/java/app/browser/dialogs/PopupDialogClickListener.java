package app.browser.dialogs;

import android.content.DialogInterface;

import app.browser.WebViewFragment;
import app.browser.util.Prefs;

import common.ObjectHolder;

public final class PopupDialogClickListener implements DialogInterface.OnClickListener {

  public final int mode;
  public final Object target;

  public PopupDialogClickListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // In mode 0 the target is a WebOptionsSheet, and popup blocking is turned on. Otherwise the
    // target is an ObjectHolder whose value is a WebChromeHandler.
    switch (mode) {
      case 0:
      WebOptionsSheet sheet = (WebOptionsSheet) target;
      Prefs.putBoolean("POPUP_BLOCK_MODE", true);
      sheet.binding.popupBlockSwitch.setChecked(true);
      break;
      default:
      WebViewFragment.WebChromeHandler handler =
          (WebViewFragment.WebChromeHandler) ((ObjectHolder) target).value;
      // The flag is cleared before flush() runs, so flush sees it already false.
      handler.flushPendingWindows = false;
      handler.flush();
      break;
    }
  }
}
