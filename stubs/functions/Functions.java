/** Stand-in for RxJava's Functions: EMPTY_ACTION, the action that does nothing. */
package functions;

import pa.Action;

public final class Functions {
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();

    public static final class EmptyAction implements Action {
        @Override
        public void run() {}
    }
}
