/*
 * Decodes animated WebP data with the platform ImageDecoder and wraps the result as a resource.
 * The two nested decoders take a ByteBuffer or an InputStream. Their handles() asks the header
 * parsers whether the data is ANIMATED_WEBP, and their decode() builds an ImageDecoder.Source and
 * passes it to the shared decode method. That method rejects any drawable that is not an
 * AnimatedImageDrawable. The returned resource reports an estimated byte size and stops the
 * animation when recycled.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import app.core.Options;
import app.core.ResourceDecoder;
import app.decode.ImageDecodeListener;
import app.engine.Resource;
import app.pool.ArrayPool;
import app.util.ByteBufferUtil;
import app.util.Util;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Decodes animated WebPs into {@link AnimatedImageDrawable}s. */
public final class AnimatedWebpDecoder {

  /**
   * Used only by StreamDecoder when reading an InputStream's header.
   */
  public final ArrayPool arrayPool;
  public final List<ImageHeaderParser> parsers;

  public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  /**
   * Width, height and options go to ImageDecodeListener. Any other drawable type, such as a
   * BitmapDrawable for a still image, fails with IOException rather than being returned.
   */
  public Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options)
      throws IOException {
    Drawable result = ImageDecoder.decodeDrawable(source, new ImageDecodeListener(width, height, options));
    if (result instanceof AnimatedImageDrawable) {
      return new AnimatedDrawableResource((AnimatedImageDrawable) result);
    } else {
      throw new IOException(
          "Received unexpected drawable type for animated webp, failing: " + result);
    }
  }

  public static final class ByteBufferDecoder implements ResourceDecoder {
    public final AnimatedWebpDecoder decoder;

    public ByteBufferDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
      // The cast means the source must be a ByteBuffer; anything else throws ClassCastException.
      return ImageHeaderParserUtils.getType(
              decoder.parsers, (ByteBuffer) source)
          == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options)
        throws IOException {
      ImageDecoder.Source imageSource = ImageDecoder.createSource((ByteBuffer) source);
      return decoder.decode(imageSource, width, height, options);
    }
  }

  public static final class StreamDecoder implements ResourceDecoder {
    public final AnimatedWebpDecoder decoder;

    public StreamDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
      // The cast means the source must be an InputStream; the pool is passed to the header lookup
      // along with the stream.
      return ImageHeaderParserUtils.getType(
              decoder.parsers, (InputStream) source, decoder.arrayPool)
          == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options)
        throws IOException {
      // The whole stream is read into a ByteBuffer first, because the source is built from a
      // buffer, not the stream.
      ImageDecoder.Source imageSource =
          ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) source));

      return decoder.decode(imageSource, width, height, options);
    }
  }

  public static final class AnimatedDrawableResource implements Resource<Drawable> {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public int getSize() {
      // Estimate is pixel count times the per-pixel byte size of ARGB_8888, doubled, whatever the
      // drawable's real frame format.
      return drawable.getIntrinsicWidth()
          * drawable.getIntrinsicHeight()
          * Util.getBitmapByteSize(Bitmap.Config.ARGB_8888)
          * 2;
    }

    @Override
    public void recycle() {
      // Stops playback and drops animation callbacks so the drawable holds no listeners after
      // release.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }

    @Override
    public Drawable get() {
      return drawable;
    }
  }
}
