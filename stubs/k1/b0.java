/** Stand-in for Room's SharedSQLiteStatement: a statement of fixed SQL, compiled for each use and closed after. */
package k1;

import o1.e_2;

public abstract class b0 {
    private final v_2 database;

    public b0(v_2 database) {
        this.database = database;
    }

    /** createQuery: the statement's SQL. */
    public abstract String c();

    /** acquire. */
    public e_2 a() {
        return database.compileStatement(c());
    }

    /** release. */
    public void d(e_2 statement) {
        statement.close();
    }
}
