/** Stand-in for Firebase DataTransport's SQLiteEventStore (obfuscated). The transport runtime makes and
 * drives it; the app's classes hold only functions it runs over its database.
 */
package u5;

import android.database.Cursor;

public abstract class r_2 implements c_2, v5.b_2 {
    /** The protobuf encoding events are stored in. */
    public static final j5.a_2 w = new j5.a_2("proto");

    /** Function: run over the database or a cursor. */
    public interface a_2 {
        Object a_6(Object input);
    }

    /** Metadata: one key and value of an event (the stand-in's events are never read back). */
    public static final class b_2 {
        public b_2(String key, String value) {
        }
    }

    /** tryWithCursor: runs the function over the cursor and closes it. */
    public static Object R(Cursor cursor, a_2 function) {
        try {
            return function.a_6(cursor);
        } finally {
            cursor.close();
        }
    }

    /** recordLogEventDropped(count, reason, logSource) */
    public abstract void x(long count, q5.c_2.a_2 reason, String logSource);

    /** loadActiveContexts() */
    public abstract Iterable<m5.p_2> u();

    /** The store work SearchInputValidator's guarded section runs. */
    public abstract void v();
}
