/*
 * Click listener that asks the system to view the stored uri with its mime type, starting the
 * activity from the stored activity. If starting fails for any reason, such as no app accepting
 * the intent, a toast reports it instead of the exception escaping.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvolor.R;
import com.norvolor.other.MyApplication;

import java.util.Objects;

public final class OpenUriClickListener implements View.OnClickListener {
  public final MyApplication application;
  public final Activity activity;
  public final Uri uri;
  public final String mimeType;

  @Override
  public final void onClick(View view) {
    MyApplication application = this.application;
    Activity activity = this.activity;
    Uri uri = this.uri;
    String mimeType = this.mimeType;
    MyApplication current = MyApplication.instance;
    // This check sits outside the try, so a null application throws NullPointerException on click
    // and no toast is shown.
    Objects.requireNonNull(application);

    try {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setDataAndType(uri, mimeType);
      // Lets the receiving app read a content uri.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivity(intent);
    } catch (Exception e) {
      BrowserUtils.showToast(activity, R.string.no_apps_to_handle_action);
    }
  }

  public OpenUriClickListener(MyApplication application, Activity activity, Uri uri,
      String mimeType) {
    this.application = application;
    this.activity = activity;
    this.uri = uri;
    this.mimeType = mimeType;
  }

}
