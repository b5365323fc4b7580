/** Stand-in for Firebase Crashlytics' deferred analytics proxy (obfuscated). */
package b9;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** The event receiver events are passed on to. */
    public d9.a_2 a;
    /** The deferred analytics connector. */
    public e9.b_2 b;
    /** Handlers registered while the connector was still missing. */
    public final List<e9.a_2> c = new ArrayList<>();
}
