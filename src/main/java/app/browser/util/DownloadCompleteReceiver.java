/*
 * Handles a broadcast by taking one activity from a shared set and showing the download snackbar
 * there through the application's static helper, passing along the received intent.
 */
package app.browser.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.mediation.CollectionsKt;

import com.norvolor.other.MyApplication;

import java.util.HashSet;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
  public final MyApplication mainApplication;
  /**
   * This is the caller's own set, not a copy, so activities added or removed later change which
   * one is picked.
   */
  public final HashSet activities;

  /**
   * Picks an activity from the tracked set through CollectionsKt.b and shows the download snackbar there. Any
   * exception, such as a failed cast, silently drops the broadcast.
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
    try {
      Object result = CollectionsKt.last(this.activities);
      // The picked element must be an Activity; the set is raw, so nothing checks this at compile
      // time.
      Activity activity = (Activity) result;
      MyApplication.showDownloadSnackbar(this.mainApplication, activity, intent);
    } catch (Exception e) {
      return;
    }
  }

  public DownloadCompleteReceiver(MyApplication mainApplication, HashSet activities) {
    this.mainApplication = mainApplication;
    this.activities = activities;
  }

}
