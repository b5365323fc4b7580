/** Stand-in for Room's EntityDeletionOrUpdateAdapter: binds an entity into the update or delete and runs it. */
package k1;

import o1.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /** bind. */
    public abstract void e(SupportSQLiteStatement statement, T entity);

    /** handle: the number of rows changed. */
    public final int f(T entity) {
        SupportSQLiteStatement statement = a();
        try {
            e(statement, entity);
            return statement.m();
        } finally {
            d(statement);
        }
    }
}
