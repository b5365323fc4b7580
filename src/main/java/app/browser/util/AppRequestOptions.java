/*
 * Glide request options whose overrides call the parent and cast the result back to
 * AppRequestOptions, so chained calls keep this type. AppRequestManager uses applyOptions to turn
 * any other options object into one of these. lock and clone are the only overrides that do more
 * than forward and cast.
 */
package app.browser.util;

public final class AppRequestOptions extends u3.RequestOptions {
  /**
   * Both applyOptions and apply call the parent's apply; applyOptions differs only in its declared
   * return type.
   */
  public final AppRequestOptions applyOptions(u3.BaseRequestOptions<?> options) {
    u3.BaseRequestOptions result = super.apply(options);
    return (AppRequestOptions) result;
  }

  @Override
  public final u3.BaseRequestOptions apply(u3.BaseRequestOptions options) {
    // If the parent ever returned an object of another class, each cast here would throw
    // ClassCastException.
    return (AppRequestOptions) super.apply(options);
  }

  @Override
  public final u3.BaseRequestOptions b() {
    return (AppRequestOptions) super.b();
  }

  @Override
  public final u3.BaseRequestOptions c_4() {
    return (AppRequestOptions) super.c_4();
  }

  @Override
  public final Object clone() {
    // A clone is made through c_4, the same path as calling c_4 directly.
    return (AppRequestOptions) this.c_4();
  }

  @Override
  public final u3.BaseRequestOptions decode(Class clazz) {
    return (AppRequestOptions) super.decode(clazz);
  }

  @Override
  public final u3.BaseRequestOptions diskCacheStrategy(e3.DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public final u3.BaseRequestOptions downsample(l3.DownsampleStrategy downsample) {
    return (AppRequestOptions) super.downsample(downsample);
  }

  @Override
  public final u3.BaseRequestOptions lock() {
    // K is set on this instance directly, the parent's lock is not called, and the same object is
    // returned.
    K = true;
    return this;
  }

  @Override
  public final u3.BaseRequestOptions i() {
    return (AppRequestOptions) super.i();
  }

  @Override
  public final u3.BaseRequestOptions j() {
    return (AppRequestOptions) super.j();
  }

  @Override
  public final u3.BaseRequestOptions k() {
    return (AppRequestOptions) super.k();
  }

  @Override
  public final u3.BaseRequestOptions override(int width, int height) {
    return (AppRequestOptions) super.override(width, height);
  }

  @Override
  public final u3.BaseRequestOptions n() {
    return (AppRequestOptions) super.n();
  }

  @Override
  public final u3.BaseRequestOptions o() {
    return (AppRequestOptions) super.o();
  }

  @Override
  public final u3.BaseRequestOptions set(c3.Option option, Object value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  public final u3.BaseRequestOptions signature(c3.Key key) {
    return (AppRequestOptions) super.signature(key);
  }

  @Override
  public final u3.BaseRequestOptions s() {
    return (AppRequestOptions) super.s();
  }

  @Override
  public final u3.BaseRequestOptions v() {
    return (AppRequestOptions) super.v();
  }
}
