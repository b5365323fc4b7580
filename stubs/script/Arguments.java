/** Stand-in for the measurement script interpreter's argument checks. */
package script;

import java.util.List;

public final class Arguments {
    /** Refuses a call with other than exactly count arguments. */
    public static void checkCount(String operation, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s",
                    operation, count, arguments.size()));
        }
    }
}
