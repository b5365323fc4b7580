/** Stand-in for Lottie's ValueParser: reads one value from JSON, scaled to the screen's density. */
package parser;

import json.JsonReadException;
import json.JsonTokenReader;

public interface ScaledValueParser {
    Object parse(JsonTokenReader reader, float scale) throws JsonReadException;
}
