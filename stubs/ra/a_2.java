/** Stand-in for RxJava's Functions (obfuscated name): d = ON_ERROR_MISSING. */
package ra;

import handlers.ErrorHandlers;

public final class a_2 {
    public static final ErrorHandlers d = ErrorHandlers.DEFAULT;
}
