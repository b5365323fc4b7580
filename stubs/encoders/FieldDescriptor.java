/** Stand-in for Firebase encoders' FieldDescriptor: a field's name and its annotation properties (the protobuf tag). */
package encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

/**
 * Unlike Firebase's class, this has no equals or hashCode, so two descriptors match only when they
 * are the same object, not when their names and properties match.
 */
public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    /** The third argument is the original's synthetic-accessor marker, always null. */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties, Object unused) {
        this.name = name;
        this.properties = properties;
    }

    /** A descriptor with no properties, so no tag. */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap(), null);
    }

    public String getName() {
        return name;
    }

    /** The property stored under the annotation type, e.g. the Protobuf tag, or null. */
    public <T extends Annotation> T getProperty(Class<T> type) {
        return type.cast(properties.get(type));
    }
}
