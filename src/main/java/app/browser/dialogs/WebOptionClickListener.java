/*
 * Handles a tap on one row of the web options sheet: it passes the row's position to the page
 * fragment, then closes the sheet.
 */
package app.browser.dialogs;

import android.view.View;

import app.browser.WebViewFragment;

public final class WebOptionClickListener implements View.OnClickListener {

  public final WebOptionsSheet fragment;
  /**
   * Fixed when the row is bound and sent unchanged to handleMenuAction.
   */
  public final int position;

  public WebOptionClickListener(WebOptionsSheet fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The sheet's listener must be a WebViewFragment. The action is forwarded before the sheet is
    // dismissed.
    WebOptionsSheet f = fragment;
    ((WebViewFragment) f.pageFragment).handleMenuAction(position);
    f.dismiss();
  }
}
