/** Stand-in for androidx.sqlite SupportSQLiteStatement (with its framework implementation): a compiled statement. */
package o1;

import android.database.sqlite.SQLiteStatement;

/**
 * A class here, lacking the bindDouble, execute, simpleQueryForLong and clearBindings of
 * androidx.sqlite's interface.
 */
public final class SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    /** executeUpdateDelete: the number of rows changed. */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    /** The new row id, or -1 when the insert was ignored. */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
