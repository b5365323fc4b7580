/*
 * Glide request manager that makes each builder an AppRequestBuilder and each stored default
 * options object an AppRequestOptions. k builds the builder from the manager's r and s fields;
 * asDrawable goes through the parent, and asBitmap starts from k and applies RequestManager.B.
 */
package app.browser.util;

import android.content.Context;
import android.graphics.Bitmap;

public final class AppRequestManager extends com.bumptech.glide.RequestManager {
  @Override
  public final com.bumptech.glide.RequestBuilder k(Class clazz) {
    return new AppRequestBuilder(r, this, clazz, s);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder asDrawable() {
    com.bumptech.glide.RequestBuilder tmp = (AppRequestBuilder) super.asDrawable();
    return (AppRequestBuilder) tmp;
  }

  // newRequest is the callers' name for m (asDrawable).
  public final AppRequestBuilder newRequest() { return (AppRequestBuilder) asDrawable(); }

  @Override
  public final com.bumptech.glide.RequestBuilder asBitmap() {
    return (AppRequestBuilder) k(Bitmap.class).x_4(com.bumptech.glide.RequestManager.B);
  }

  @Override
  public final void setRequestOptions(u3.RequestOptions options) {
    u3.RequestOptions tmp;
    // Options of any other class are applied onto a fresh AppRequestOptions, so the stored
    // defaults keep the app's type. Options already of that class are passed on as given.
    if (!(options instanceof AppRequestOptions)) {
      tmp = new AppRequestOptions().applyOptions(options);
    } else {
      tmp = options;
    }
    super.setRequestOptions(tmp);
  }

  public AppRequestManager(com.bumptech.glide.Glide glide, r3.ApplicationLifecycle components, r3.RequestManagerTreeNode requests,
      Context context) {
    super(glide, components, requests, context);
  }
}
