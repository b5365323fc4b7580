/*
 * Keeps the caller's set matched to the live activities by adding each one on create and removing
 * it on destroy. The set is stored as given, so the caller sees every change.
 */
package app.browser.util;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashSet;

public final class ActivityTracker extends ActivityLifecycleAdapter {
  public final HashSet activities;

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    this.activities.add(activity);
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    this.activities.remove(activity);
  }

  public ActivityTracker(HashSet activities) {
    this.activities = activities;
  }
}
