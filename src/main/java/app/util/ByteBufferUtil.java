/** Stand-in for Glide's ByteBufferUtil: reads a stream into a buffer that ImageDecoder can take. */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    /** The rest of the stream, at position 0; the stream is read to its end but not closed. */
    public static ByteBuffer fromStream(InputStream stream) throws IOException {
        // readAllBytes reads to the end of the stream, so the whole content is held in memory at
        // once.
        return ByteBuffer.wrap(stream.readAllBytes());
    }
}
