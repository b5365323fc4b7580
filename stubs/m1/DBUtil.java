/** Stand-in for Room's DBUtil. */
package m1;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class DBUtil {
    private DBUtil() {
    }

    /** dropFtsSyncTriggers: drops the triggers Room adds to keep full-text tables in step. */
    public static void dropFtsSyncTriggers(o1.SupportSQLiteDatabase db) {
        List<String> triggers = new ArrayList<>();
        // Here _ matches any character, case ignored, unlike Room's startsWith check.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE ?",
                new Object[] {"room_fts_content_sync_%"})) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            db.execSQL("DROP TRIGGER IF EXISTS `" + trigger + "`");
        }
    }
}
