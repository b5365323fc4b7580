package app.browser.dialogs;

import android.content.DialogInterface;

import app.browser.WebViewFragment;
import app.browser.util.Prefs;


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
    // target is a k1.CloseTabCallback holder whose r is a WebChromeHandler.
    switch (mode) {
      case 0:
      WebOptionsSheet sheet = (WebOptionsSheet) target;
      Prefs.putBoolean("POPUP_BLOCK_MODE", true);
      sheet.binding.popupBlockSwitch.setChecked(true);
      break;
      default:
      WebViewFragment.WebChromeHandler handler =
          (WebViewFragment.WebChromeHandler) ((k1.CloseTabCallback) target).target;
      // The flag is cleared before flushPendingWindows() runs, so it sees it already false.
      handler.popupPromptShown = false;
      handler.flushPendingWindows();
      break;
    }
  }
}
