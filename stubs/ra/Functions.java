/** Stand-in for RxJava's Functions: ON_ERROR_MISSING. */
package ra;

import handlers.ErrorHandlers;

public final class Functions {
    public static final ErrorHandlers ON_ERROR_MISSING = ErrorHandlers.DEFAULT;
}
