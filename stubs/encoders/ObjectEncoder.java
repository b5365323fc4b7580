/** Stand-in for Firebase encoders' ObjectEncoder: writes one value's fields into an ObjectEncoderContext. */
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    /** Adds the fields of value to context, an ObjectEncoderContext (typed Object as the erased original). */
    void encode(Object value, Object context) throws IOException;
}
