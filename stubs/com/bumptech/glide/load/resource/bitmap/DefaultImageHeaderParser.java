/**
 * Stand-in for Glide's DefaultImageHeaderParser, for the one type the app asks about: a WebP
 * ("RIFF", size, "WEBP") whose extended header (VP8X) has the animation flag is ANIMATED_WEBP,
 * anything else UNKNOWN.
 */
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.ImageHeaderParser;

import java.nio.ByteBuffer;

public final class DefaultImageHeaderParser implements ImageHeaderParser {
    static final int ANIMATION_FLAG = 0x02;

    @Override
    public ImageType getType(ByteBuffer buffer) {
        if (buffer.remaining() < 21) return ImageType.UNKNOWN;
        byte[] header = new byte[21];
        buffer.get(header);
        String tags = new String(header, 0, 16, java.nio.charset.StandardCharsets.ISO_8859_1);
        boolean animated = tags.startsWith("RIFF") && tags.startsWith("WEBPVP8X", 8)
                && (header[20] & ANIMATION_FLAG) != 0;
        return animated ? ImageType.ANIMATED_WEBP : ImageType.UNKNOWN;
    }
}
