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

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** release: Room returns the query to a pool; without one, only the bound values are dropped. */
    public void release() {
        Arrays.fill(args, null);
    }
}
