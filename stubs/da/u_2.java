/** Stand-in for Gson's LongSerializationPolicy (obfuscated name), handed on from the real Gson. */
package da;

import com.google.gson.LongSerializationPolicy;

public final class u_2 {
    public static final LongSerializationPolicy DEFAULT = LongSerializationPolicy.DEFAULT;
}
