/*
 * Static forwards: toType calls classToId and toClass calls idToClass, adding no logic.
 */
package clazz;

/** The same converter under the names the tab DAO uses. */
public final class ClazzTypeConverter extends app.converters.ClazzTypeConverter {

    public static int toType(Class<?> clazz) {
        return classToId(clazz);
    }

    public static Class<?> toClass(Integer id) {
        return idToClass(id);
    }
}
