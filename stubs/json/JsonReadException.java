/** Stand-in for Lottie's JSON reading failure: an IOException that names what could not be read. */
package json;

import java.io.IOException;

public class JsonReadException extends IOException {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
