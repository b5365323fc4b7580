/** Stand-in for Gson's ObjectConstructor under this name: the served interface itself. */
package format;

public interface Formattable extends com.google.gson.internal.ObjectConstructor<Object> {
}
