/** Stand-in for the Play services flags Supplier: the JDK's Supplier under this name. */
package flags;

public interface Holder extends java.util.function.Supplier<Object> {
}
