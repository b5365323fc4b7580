/**
 * Stand-in for Glide's DefaultOnHeaderDecodedListener: once ImageDecoder has read the header, it
 * asks for a software bitmap and scales the image to fit inside the requested size, keeping its
 * aspect ratio. A size of 0 or less keeps the image's own size.
 */
package app.decode;

import android.graphics.ImageDecoder;
import android.util.Size;

import app.core.Options;

public final class ImageDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    final int width;
    final int height;

    public ImageDecodeListener(int width, int height, Options options) {
        this.width = width;
        // options is ignored, while Glide's listener reads the decode format, downsample strategy
        // and colour space from it.
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Software, so the frames can be read back and pooled; the stand-in offers no hardware option.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        Size size = info.getSize();
        if (width <= 0 || height <= 0 || (size.getWidth() == width && size.getHeight() == height)) return;
        float scale = Math.min((float) width / size.getWidth(), (float) height / size.getHeight());
        decoder.setTargetSize(Math.max(1, Math.round(size.getWidth() * scale)),
                Math.max(1, Math.round(size.getHeight() * scale)));
    }
}
