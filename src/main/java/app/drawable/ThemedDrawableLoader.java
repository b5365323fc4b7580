package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import compat.AppCompatResources;
import resources.ResourcesCompat;
import themes.ThemedContextWrapper;

public final class ThemedDrawableLoader {

  public static volatile boolean appCompatEnabled = true;

  public static Drawable loadDrawable(Context base, Context context, int id, Resources.Theme theme) {
    // A NoClassDefFoundError switches compat loading off for every later call, because the flag is
    // static. A NotFoundException falls through to the themed lookup.
    try {
      // first, try loading the resource through the compat loader
      if (appCompatEnabled) {
        return AppCompatResources.getDrawable(theme != null ? new ThemedContextWrapper(context, theme) : context, id);
      }
    } catch (NoClassDefFoundError e) {

      // the compat classes can be missing
      appCompatEnabled = false;
    } catch (IllegalStateException e) {

      // An IllegalStateException is handled only for a context from another package. For the same
      // package it is rethrown.
      if (!base.getPackageName().equals(context.getPackageName())) {
        return AppCompatResources.getDrawable(context, id);
      }
      throw e;
    } catch (Resources.NotFoundException ignored) {

      // fall back to the standard drawable loading below
    }
    // A null theme falls back to the context's own theme.
    if (theme == null) {
      theme = context.getTheme();
    }
    return ResourcesCompat.getDrawable(context.getResources(), id, theme);
  }
}
