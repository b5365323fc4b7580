/** Stand-in for Lottie's JsonUtils.valueFromObject: reads a float written as a number or as an array of numbers. */
package parser;

import com.google.gson.stream.JsonToken;

import json.JsonReadException;
import json.JsonTokenReader;

import java.io.IOException;

public final class JsonValues {
    /** A plain number, or the first number of an array (animated values are written [value, ...]). */
    public static float readFloat(JsonTokenReader reader) throws JsonReadException {
        try {
            JsonToken token = reader.peek();
            if (token == JsonToken.NUMBER) {
                return (float) reader.nextDouble();
            }
            if (token != JsonToken.BEGIN_ARRAY) {
                throw new IllegalArgumentException("Unknown value for token of type " + token);
            }
            reader.beginArray();
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return value;
        } catch (JsonReadException e) {
            throw e;
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }
}
