/*
 * Glide request builder whose overrides forward to the parent and cast the result back to
 * AppRequestBuilder, so a chain of option, listener and load calls keeps returning this type.
 * AppRequestManager creates it in k, so each builder that manager makes is one of these.
 * transformWith chooses how to apply transformations by how many are given. lock sets K on this
 * instance without calling the parent, and clone goes through c_4.
 */
package app.browser.util;

import android.content.Context;
import android.graphics.Bitmap;

/** GlideRequest subclass that ensures applied options always keep transcode type. */
public final class AppRequestBuilder<TranscodeType>
    extends com.bumptech.glide.RequestBuilder<TranscodeType> {
  public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager,
      Class<TranscodeType> transcodeType, Context context) {
    super(glide, requestManager, transcodeType, context);
  }

  /**
   * Passes true as the second argument of the parent's transform, the same value transformWith
   * uses when it combines several.
   */
  public final u3.BaseRequestOptions transformOne(c3.Transformation transformation) {
    u3.BaseRequestOptions transformed = super.transform(transformation, true);
    return (AppRequestBuilder) transformed;
  }

  /**
   * Several transformations are combined into one c3.MultiTransformation and applied once, and a single one is
   * applied directly.
   */
  @SafeVarargs
  public final AppRequestBuilder<TranscodeType> transformWith(
      c3.Transformation<Bitmap>... transformations) {
    // Example: three transformations become one MultiTransformation applied once, one goes through
    // transformOne, and none applies nothing.
    if (transformations.length > 1) {
      return (AppRequestBuilder) transform(new c3.MultiTransformation<>(transformations), true);
    }
    if (transformations.length == 1) {
      return (AppRequestBuilder) transformOne((transformations[0]));
    }
    // With zero transformations only selfOrThrowIfLocked runs, and this builder is returned.
    selfOrThrowIfLocked();
    return this;
  }

  // The callers' names for n, transformWith and C (into).
  public final AppRequestBuilder applyDefaults() { return n(); }
  /**
   * This varargs overload is what routes a transform(a, b) call into transformWith's count-based
   * choice.
   */
  @SafeVarargs public final AppRequestBuilder<TranscodeType> transform(c3.Transformation<Bitmap>... transformations) { return transformWith(transformations); }
  public final void into(android.widget.ImageView view) { C(view); }

  @Override
  public final com.bumptech.glide.RequestBuilder x_4(u3.BaseRequestOptions options) {
    // Each cast in this class assumes the parent returned an AppRequestBuilder; an object of any
    // other class would throw ClassCastException at the cast.
    return (AppRequestBuilder) super.x_4(options);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder listener(u3.RequestListener requestListener) {
    return (AppRequestBuilder) super.listener(requestListener);
  }

  /**
   * Both loads route through loadGeneric, so every load path returns this builder type.
   */
  @Override
  public final AppRequestBuilder<TranscodeType> load(Object obj) {
    return (AppRequestBuilder) loadGeneric(obj);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder load(String s) {
    return (AppRequestBuilder) loadGeneric(s);
  }

  /**
   * apply goes to super.x_4 rather than super.apply, so applying options here takes the builder's x_4
   * path.
   */
  @Override
  public final u3.BaseRequestOptions apply(u3.BaseRequestOptions options) {
    return (AppRequestBuilder) super.x_4(options);
  }

  @Override
  public final Object clone() {
    // clone delegates to c_4, so both calls give the same kind of result.
    return this.c_4();
  }

  @Override
  public final AppRequestBuilder<TranscodeType> c_4() {
    return ((AppRequestBuilder) super.c_4());
  }

  @Override
  public final u3.BaseRequestOptions decode(Class clazz) {
    return (AppRequestBuilder) super.decode(clazz);
  }

  @Override
  public final u3.BaseRequestOptions diskCacheStrategy(e3.DiskCacheStrategy strategy) {
    return (AppRequestBuilder) super.diskCacheStrategy(strategy);
  }

  @Override
  public final u3.BaseRequestOptions downsample(l3.DownsampleStrategy downsample) {
    return (AppRequestBuilder) super.downsample(downsample);
  }

  @Override
  public final u3.BaseRequestOptions lock() {
    // K is set here directly and the parent's lock is not called; this builder itself is returned.
    K = true;
    return this;
  }

  @Override
  public final u3.BaseRequestOptions i() {
    return (AppRequestBuilder) super.i();
  }

  @Override
  public final u3.BaseRequestOptions j() {
    return (AppRequestBuilder) super.j();
  }

  @Override
  public final u3.BaseRequestOptions k() {
    return (AppRequestBuilder) super.k();
  }

  @Override
  public final u3.BaseRequestOptions override(int width, int height) {
    return (AppRequestBuilder) super.override(width, height);
  }

  @Override
  public final AppRequestBuilder n() {
    return (AppRequestBuilder) super.n();
  }

  @Override
  public final u3.BaseRequestOptions o() {
    return (AppRequestBuilder) super.o();
  }

  @Override
  public final u3.BaseRequestOptions set(c3.Option option, Object value) {
    return (AppRequestBuilder) super.set(option, value);
  }

  @Override
  public final u3.BaseRequestOptions signature(c3.Key key) {
    return (AppRequestBuilder) super.signature(key);
  }

  @Override
  public final u3.BaseRequestOptions s() {
    return (AppRequestBuilder) super.s();
  }

  @Override
  public final u3.BaseRequestOptions v() {
    return (AppRequestBuilder) super.v();
  }

}
