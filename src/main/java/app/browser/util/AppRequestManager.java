package app.browser.util;

import android.content.Context;
import android.graphics.Bitmap;

public final class AppRequestManager extends com.bumptech.glide.n_2 {
  /**
   * Every builder made here is an AppRequestBuilder, which the casts in m and l rely on.
   */
  @Override
  public final com.bumptech.glide.m_2 k(Class clazz) {
    return new AppRequestBuilder(r, this, clazz, s);
  }

  @Override
  public final com.bumptech.glide.m_2 m() {
    com.bumptech.glide.m_2 tmp = (AppRequestBuilder) super.m();
    return (AppRequestBuilder) tmp;
  }

  // newRequest is the callers' name for m (asDrawable).
  public final AppRequestBuilder newRequest() { return (AppRequestBuilder) m(); }

  @Override
  public final com.bumptech.glide.m_2 l() {
    // Bitmap builder with the base class's B options applied.
    return (AppRequestBuilder) k(Bitmap.class).x_4(com.bumptech.glide.n_2.B);
  }

  @Override
  public final void q(u3.h_2 options) {
    u3.h_2 tmp;
    if (!(options instanceof AppRequestOptions)) {
      tmp = new AppRequestOptions().applyOptions(options);
    } else {
      tmp = options;
    }
    super.q(tmp);
  }

  public AppRequestManager(com.bumptech.glide.c_2 glide, r3.h_2 components, r3.m_2 requests,
      Context context) {
    super(glide, components, requests, context);
  }
}
