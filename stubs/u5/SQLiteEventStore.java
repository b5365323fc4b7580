/** Stand-in for Firebase DataTransport's SQLiteEventStore. The transport runtime makes and
 * drives it; the app's classes hold only functions it runs over its database.
 */
package u5;

import android.database.Cursor;

public abstract class SQLiteEventStore implements ClientHealthMetricsStore, v5.SynchronizationGuard {
    /** The protobuf encoding events are stored in. */
    public static final j5.Encoding PROTOBUF_ENCODING = new j5.Encoding("proto");

    /** Function: run over the database or a cursor. */
    public interface Function {
        Object apply(Object input);
    }

    /** Metadata: one key and value of an event (the stand-in's events are never read back). */
    public static final class Metadata {
        public Metadata(String key, String value) {
        }
    }

    /** tryWithCursor: runs the function over the cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** recordLogEventDropped(count, reason, logSource) */
    public abstract void recordLogEventDropped(long count, q5.LogEventDropped.Reason reason, String logSource);

    public abstract Iterable<m5.TransportContext> loadActiveContexts();

    /** The store work SearchInputValidator's guarded section runs. */
    public abstract void v();
}
