/** Stand-in for Tink's PrimitiveSet: the primitives of a keyset's keys; the code only hands it on. */
package util;

public final class ComponentSet {
}
