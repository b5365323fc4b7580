/** Stand-in for Room's EntityInsertionAdapter: binds an entity into the insert and runs it. */
package k1;

import o1.e_2;

public abstract class m_2<T> extends b0 {
    public m_2(v_2 database) {
        super(database);
    }

    /** bind. */
    public abstract void e(e_2 statement, T entity);

    /** insertAndReturnId. */
    public final long h(T entity) {
        e_2 statement = a();
        try {
            e(statement, entity);
            return statement.executeInsert();
        } finally {
            d(statement);
        }
    }
}
