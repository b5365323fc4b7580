package app.browser.util;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/** Simple click listener that allows an SSL error to proceed. */
public final class SslProceedListener implements DialogInterface.OnClickListener {

  public final SslErrorHandler handler;

  public SslProceedListener(SslErrorHandler handler) {
    this.handler = handler;
  }

  /**
   * Any button this is attached to continues the load despite the SSL error.
   */
  @Override
  public final void onClick(DialogInterface dialog, int button) {
    handler.proceed();
  }

}
