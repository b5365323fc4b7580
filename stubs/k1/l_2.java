/** Stand-in for Room's EntityDeletionOrUpdateAdapter: binds an entity into the update or delete and runs it. */
package k1;

import o1.e_2;

public abstract class l_2<T> extends b0 {
    public l_2(v_2 database) {
        super(database);
    }

    /** bind. */
    public abstract void e(e_2 statement, T entity);

    /** handle: the number of rows changed. */
    public final int f(T entity) {
        e_2 statement = a();
        try {
            e(statement, entity);
            return statement.m();
        } finally {
            d(statement);
        }
    }
}
