/** Stand-in for Tink's PrimitiveSet: the primitives of a keyset's keys, primary first. */
package util;

import java.util.ArrayList;
import java.util.List;

public final class ComponentSet {
    public final List<Object> entries = new ArrayList<>();
}
