/** Stand-in for androidx.sqlite FrameworkSQLiteDatabase: SupportSQLiteDatabase over Android's SQLiteDatabase. */
package p1;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import o1.SupportSQLiteStatement;

public final class FrameworkSQLiteDatabase implements o1.SupportSQLiteDatabase {
    private final SQLiteDatabase delegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    /** Binds each argument by its own type, which rawQuery's string-only arguments cannot do. */
    @Override
    public Cursor query(String sql, Object[] args) {
        return delegate.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; args != null && i < args.length; i++) {
                bind(query, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    /**
     * Unlike androidx, which binds Integer and Boolean as longs, Double as doubles and byte[] as
     * blobs, this stub binds only null and Long by type and everything else as its toString text.
     */
    private static void bind(SQLiteQuery query, int index, Object value) {
        if (value == null) {
            query.bindNull(index);
        } else if (value instanceof Long) {
            query.bindLong(index, (Long) value);
        } else {
            query.bindString(index, value.toString());
        }
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(delegate.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        delegate.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return delegate.inTransaction();
    }
}
