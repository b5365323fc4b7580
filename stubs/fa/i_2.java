/** Stand-in for Gson's Excluder (obfuscated name): t = DEFAULT, handed on from the real Gson. */
package fa;

import com.google.gson.internal.Excluder;

public final class i_2 {
    public static final Excluder t = Excluder.DEFAULT;
}
