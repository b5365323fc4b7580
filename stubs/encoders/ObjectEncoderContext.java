/** Stand-in for Firebase encoders' ObjectEncoderContext: the sink an ObjectEncoder adds its fields to. */
package encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    /** Adds a nested object, a list, a string or an enum under the field. */
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    /** Adds a 64-bit number under the field. */
    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
}
