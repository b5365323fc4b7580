/** Stand-in for Lottie's JsonReader: a pull reader of JSON tokens, which is Gson's JsonReader. */
package json;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

public class JsonTokenReader extends JsonReader {
    public JsonTokenReader(Reader in) {
        super(in);
    }
}
