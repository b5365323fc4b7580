/** Stand-in for Room's CursorUtil. */
package m1;

import android.database.Cursor;

public final class b_2 {
    private b_2() {
    }

    /** getColumnIndexOrThrow. */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
