/** Stand-in for RxJava's Functions: d = ON_ERROR_MISSING. */
package ra;

import handlers.ErrorHandlers;

public final class Functions {
    public static final ErrorHandlers d = ErrorHandlers.DEFAULT;
}
