/** Stand-in for Glide's ImageHeaderParser: tells an image's type from its header. */
package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    /**
     * Glide also lists GIF, JPEG, PNG and other types; only two are defined here.
     */
    enum ImageType { ANIMATED_WEBP, UNKNOWN }

    ImageType getType(ByteBuffer buffer) throws IOException;
}
