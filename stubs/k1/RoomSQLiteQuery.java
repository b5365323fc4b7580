/** Stand-in for Room's RoomSQLiteQuery: a query's SQL and its bound arguments. */
package k1;

import java.util.Arrays;

public final class RoomSQLiteQuery {
    final String sql;
    final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** acquire. */
    public static RoomSQLiteQuery a(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    /** bindLong. */
    public void C(int index, long value) {
        args[index - 1] = value;
    }

    /** bindString. */
    public void k(int index, String value) {
        args[index - 1] = value;
    }

    /** release: Room returns the query to a pool; without one, only the bound values are dropped. */
    public void x() {
        Arrays.fill(args, null);
    }
}
