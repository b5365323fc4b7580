/** Stand-in for Room's RoomSQLiteQuery: a query's SQL and its bound arguments. */
package k1;

import java.util.Arrays;

public final class x_2 {
    final String sql;
    final Object[] args;

    private x_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** acquire. */
    public static x_2 a(String sql, int argCount) {
        return new x_2(sql, argCount);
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
