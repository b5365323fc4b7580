/** Stand-in for Gson's ToNumberPolicy (obfuscated name), handed on from the real Gson. */
package da;

import com.google.gson.ToNumberPolicy;

public final class w_2 {
    public static final ToNumberPolicy DOUBLE = ToNumberPolicy.DOUBLE;
    public static final ToNumberPolicy LAZILY_PARSED_NUMBER = ToNumberPolicy.LAZILY_PARSED_NUMBER;
}
