/** Stand-in for Glide's ImageHeaderParserUtils: asks each parser in turn for an image's type. */
package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    /** The first type a parser knows, else UNKNOWN. Each parser reads the buffer from its start. */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer)
            throws IOException {
        for (ImageHeaderParser parser : parsers) {
            ImageHeaderParser.ImageType type = parser.getType(buffer.duplicate());
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
