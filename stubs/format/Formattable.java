/** Stand-in for Gson's ObjectConstructor: makes a new empty instance for the deserialiser to fill. */
package format;

public interface Formattable {
    Object construct();
}
