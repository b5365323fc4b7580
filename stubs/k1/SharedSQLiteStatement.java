/** Stand-in for Room's SharedSQLiteStatement: a statement of fixed SQL, compiled for each use and closed after. */
package k1;

import o1.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    /** createQuery: the statement's SQL. */
    public abstract String c();

    /** acquire. */
    public SupportSQLiteStatement a() {
        return database.compileStatement(c());
    }

    /** release. */
    public void d(SupportSQLiteStatement statement) {
        statement.close();
    }
}
