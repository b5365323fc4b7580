/*
 * Static wrapper over the app's default SharedPreferences, opened once when the class first loads.
 * MyApplication.instance must already be set by then. Each put writes with apply, so a get sees
 * the value at once while the disk write happens in the background.
 */
package app.browser.util;

import android.content.SharedPreferences;

import com.norvolor.other.MyApplication;

public final class Prefs {
  public static final SharedPreferences prefs;

  public static int getInt(String key, int defValue) {
    return Prefs.prefs.getInt(key, defValue);
  }

  public static void putInt(String key, int value) {
    Prefs.prefs.edit().putInt(key, value).apply();
  }

  public static boolean getBoolean(String key, boolean defValue) {
    return Prefs.prefs.getBoolean(key, defValue);
  }

  public static void putBoolean2(String key, boolean value) {
    Prefs.prefs.edit().putBoolean(key, value).apply();
  }

  /** The name most callers use for putBoolean2. */
  public static void putBoolean(String key, boolean value) {
    putBoolean2(key, value);
  }

  public static String getString(String key, String defValue) {
    return Prefs.prefs.getString(key, defValue);
  }

  public static void putString(String key, String value) {
    Prefs.prefs.edit().putString(key, value).apply();
  }

  static {
    SharedPreferences p = i1.PreferenceManager.getDefaultSharedPreferences(MyApplication.instance);
    prefs = p;
  }

}
