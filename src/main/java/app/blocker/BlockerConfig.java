/*
 * Keeps the four block-list switches, read from preferences when the class loads, and a shared
 * initialized flag. loadBlockList copies a named list from the app's assets into a blockers folder
 * under the files directory if it is not already there. It then passes that file's path to
 * Native.initializeTrackerType. A mode of 0 reaches throw null, which raises a
 * NullPointerException; any other mode is passed on as mode minus one.
 */
package app.blocker;

import app.browser.util.Prefs;
import app.io.FileHelper;
import text.Strings;

import com.norvolor.Native;
import com.norvolor.other.MyApplication;

import java.io.File;

import sa.ConsumerSingleObserver;

public final class BlockerConfig {

  public static ConsumerSingleObserver activeHandler;
  public static boolean adBlockEnabled;
  public static boolean analyticTrackBlockEnabled;
  /**
   * BlockerInitializer sets this to true after loading the enabled lists, and checks it first so a
   * second load does nothing.
   */
  public static boolean initialized;
  public static boolean otherTrackBlockEnabled;
  public static boolean socialTrackBlockEnabled;

  public BlockerConfig() {}

  public static void loadBlockList(int mode, String file) {
    int mode2 = mode;
    String file2 = file;
    // Copy the bundled list out of the assets on first use. A failed copy is removed and nothing
    // is loaded, so the next use copies it again.
    try {
      File blockerDir = new File(MyApplication.instance.getFilesDir(), "blockers");
      FileHelper.ensureDirectory((blockerDir));
      File blockerList = new File(blockerDir, file2);
      if (!blockerList.exists()) {
        FileHelper.copyStream((MyApplication.instance.getAssets().open(file2)), (blockerList));
      }
    } catch (Exception e) {
      new File(new File(MyApplication.instance.getFilesDir(), "blockers"), file2).delete();
      return;
    }
    String path =
        new File(new File(MyApplication.instance.getFilesDir(), "blockers"), file2).getPath();
    if (Strings.isBlank(path)) {
      return;
    }
    if (mode2 != 0) {
      // Example: mode 2, used for the trackers list, reaches native code as type 1.
      Native.initializeTrackerType(mode2 - 1, path);
      return;
    }
    throw null;
  }

  static {
    // With nothing stored, ad and analytics blocking start on and social and other tracker
    // blocking start off.
    adBlockEnabled = Prefs.getBoolean("AD_BLOCK_MODE", true);
    analyticTrackBlockEnabled = Prefs.getBoolean("ANALYTIC_TRACK_BLOCK", true);
    socialTrackBlockEnabled = Prefs.getBoolean("SOCIAL_TRACK_BLOCK", false);
    otherTrackBlockEnabled = Prefs.getBoolean("OTHER_TRACK_BLOCK", false);
  }
}
