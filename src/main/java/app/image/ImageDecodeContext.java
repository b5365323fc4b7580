/*
 * Bundles the array pool, bitmap pool, content resolver and header parser list that decoding code
 * reads together; the constructor only stores the references it is given, without copying the list
 * or checking for null.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.Futures;
import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import pools.BitmapPool;

/**
 * Holds the pools, the {@link ContentResolver} and the {@link ImageHeaderParser}s used together.
 */
public final class ImageDecodeContext {
  /**
   * Static, so every instance shares this one object.
   */
  public static final Futures defaultOptions = new Futures();
  public final ArrayPool arrayPool;
  public final BitmapPool bitmapPool;
  public final ContentResolver contentResolver;
  public final List<ImageHeaderParser> headerParsers;

  public ImageDecodeContext(
      List<ImageHeaderParser> headerParsers,
      ArrayPool arrayPool,
      BitmapPool bitmapPool,
      ContentResolver contentResolver) {
    this.arrayPool = arrayPool;
    this.bitmapPool = bitmapPool;
    this.contentResolver = contentResolver;
    this.headerParsers = headerParsers;
  }

}
