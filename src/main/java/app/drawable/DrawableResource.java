/*
 * Base resource holding a non-null Drawable. get() hands out a fresh copy from the drawable's
 * constant state when it has one, else the same instance. initialize() prepares the backing bitmap
 * for drawing for bitmap and animated-frame drawables.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.animation.AnimatedFrameDrawable;
import app.engine.Initializable;
import app.engine.Resource;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
  public final T drawable;

  public DrawableResource(T drawable) {
    // A null drawable throws NullPointerException here.
    this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
  }

  @Override
  public final Object get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return constantState.newDrawable();
    }
  }

  @Override
  public void initialize() {
    Bitmap bitmap;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof AnimatedFrameDrawable) {
      bitmap = ((AnimatedFrameDrawable) drawable).getFirstFrame();
    } else {
      // Other drawable types have no bitmap to prepare, so nothing is done.
      return;
    }

    bitmap.prepareToDraw();
  }
}
