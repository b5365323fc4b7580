/** Stand-in for Glide's ImageHeaderParserUtils: asks each parser in turn for an image's type. */
package com.bumptech.glide.load;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    /** The first type a parser knows, else UNKNOWN. Each parser reads the buffer from its start. */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer)
            throws IOException {
        // A null buffer throws here, while Glide's version returns UNKNOWN.
        for (ImageHeaderParser parser : parsers) {
            ImageHeaderParser.ImageType type = parser.getType(buffer.duplicate());
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /** Header bytes a parser gets from a stream. */
    static final int HEADER_LIMIT = 64;

    /**
     * The type from the stream's header, read into a buffer from the pool. The stream is reset after,
     * so its caller reads it from the start; one without mark support is wrapped, as Glide does.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream stream,
            app.pool.ArrayPool arrayPool) throws IOException {
        if (stream == null) return ImageHeaderParser.ImageType.UNKNOWN;
        if (!stream.markSupported()) stream = new BufferedInputStream(stream);
        byte[] header = arrayPool.get(HEADER_LIMIT, byte[].class);
        // Glide marks up to 5 MB and lets parsers read on, while here they see at most 64 bytes.
        stream.mark(HEADER_LIMIT);
        try {
            int n = stream.readNBytes(header, 0, HEADER_LIMIT);
            return getType(parsers, ByteBuffer.wrap(header, 0, n));
        } finally {
            stream.reset();
            arrayPool.put(header);
        }
    }
}
