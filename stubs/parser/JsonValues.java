/** Stand-in for Lottie's JsonUtils.valueFromObject: reads a float from JSON. */
package parser;

import json.JsonReadException;
import json.JsonTokenReader;

import java.io.IOException;

public final class JsonValues {
    /** The number at the reader (Gson refuses any other token). */
    public static float readFloat(JsonTokenReader reader) throws JsonReadException {
        try {
            return (float) reader.nextDouble();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }
}
