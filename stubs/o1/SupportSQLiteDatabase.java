/** Stand-in for androidx.sqlite SupportSQLiteDatabase: the calls Room's runtime makes on an open database. */
package o1;

import android.database.Cursor;

/**
 * Far fewer methods than androidx.sqlite's interface, which also has insert, update and delete.
 */
public interface SupportSQLiteDatabase {
    /** execSQL. */
    void execSQL(String sql);

    /** Runs a query with its arguments bound by type (Long, String or null). */
    Cursor query(String sql, Object[] args);

    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();
}
