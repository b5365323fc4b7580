/** Stand-in for Room's EntityInsertionAdapter: binds an entity into the insert and runs it. */
package k1;

import o1.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /** bind. */
    public abstract void e(SupportSQLiteStatement statement, T entity);

    /** insertAndReturnId. */
    public final long h(T entity) {
        SupportSQLiteStatement statement = a();
        try {
            e(statement, entity);
            return statement.executeInsert();
        } finally {
            d(statement);
        }
    }
}
