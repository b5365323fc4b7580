/** Stand-in for Gson's FieldNamingPolicy (obfuscated name), handed on from the real Gson. */
package da;

import com.google.gson.FieldNamingPolicy;

public final class b_2 {
    public static final FieldNamingPolicy IDENTITY = FieldNamingPolicy.IDENTITY;
}
