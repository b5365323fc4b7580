/*
 * Accepts any Drawable source and wraps it in a DrawableWrapper without decoding it; width, height
 * and options are ignored.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import app.core.Options;
import app.core.ResourceDecoder;

import app.engine.Resource;

/** Wraps Drawables as resources without decoding them. */
public final class DrawableDecoder implements ResourceDecoder {

  public DrawableDecoder() {}

  @Override
  public boolean handles(Object source, Options options) {
    //noinspection unused
    Drawable input = (Drawable) source;
    return true;
  }

  @Override
  public Resource decode(Object source, int width, int height, Options options) {
    Drawable input = (Drawable) source;
    // A null source yields a null resource.
    return input != null ? new DrawableWrapper(input) : null;
  }


}
