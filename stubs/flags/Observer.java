/** Stand-in for the Play services flag store: flag values by name, read by the flags that name them. */
package flags;

import java.util.concurrent.ConcurrentHashMap;

/** A flag not put here reads as its default. */
public final class Observer extends ConcurrentHashMap<String, Object> {
}
