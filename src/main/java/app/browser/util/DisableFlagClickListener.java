/*
 * Dialog button listener that sets popupPromptShown to false on the WebChromeHandler held in its
 * CloseTabCallback's target field; the cast throws ClassCastException if that field holds another
 * type.
 */
package app.browser.util;

import android.content.DialogInterface;

import app.browser.WebViewFragment;

public final class DisableFlagClickListener implements DialogInterface.OnClickListener {
  public final k1.CloseTabCallback target;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    WebViewFragment.WebChromeHandler handler =
        (WebViewFragment.WebChromeHandler) (this.target.target);
    handler.popupPromptShown = false;
  }

  public DisableFlagClickListener(k1.CloseTabCallback target) {
    this.target = target;
  }

}
