/** Stand-in for Room's DatabaseConfiguration: the helper factory, context and file name a database opens with. */
package k1;

import android.content.Context;

public final class j_2 {
    /** The open helper factory. */
    public final o1.b_2.Factory a;
    /** The context. */
    public final Context b;
    /** The database file name. */
    public final String c;

    public j_2(o1.b_2.Factory factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
