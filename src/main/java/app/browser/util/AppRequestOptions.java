package app.browser.util;

/**
 * Each override only narrows the returned type to AppRequestOptions; the behaviour comes from the
 * superclass.
 */
public final class AppRequestOptions extends u3.h_2 {
  /**
   * Merges foreign options through super.a and returns them typed. The cast fails unless super.a
   * returns this type.
   */
  public final AppRequestOptions applyOptions(u3.a_2<?> options) {
    u3.a_2 result = super.a(options);
    return (AppRequestOptions) result;
  }

  @Override
  public final u3.a_2 a(u3.a_2 options) {
    return (AppRequestOptions) super.a(options);
  }

  @Override
  public final u3.a_2 b() {
    return (AppRequestOptions) super.b();
  }

  @Override
  public final u3.a_2 c_4() {
    return (AppRequestOptions) super.c_4();
  }

  /**
   * clone delegates to c_4, so both give the same narrowed type.
   */
  @Override
  public final Object clone() {
    return (AppRequestOptions) this.c_4();
  }

  @Override
  public final u3.a_2 d(Class clazz) {
    return (AppRequestOptions) super.d(clazz);
  }

  @Override
  public final u3.a_2 e(e3.m_2 strategy) {
    return (AppRequestOptions) super.e(strategy);
  }

  @Override
  public final u3.a_2 f(l3.l_2 downsample) {
    return (AppRequestOptions) super.f(downsample);
  }

  /**
   * Unlike the other overrides, this skips the superclass and mutates this instance in place.
   */
  @Override
  public final u3.a_2 h() {
    K = true;
    return this;
  }

  @Override
  public final u3.a_2 i() {
    return (AppRequestOptions) super.i();
  }

  @Override
  public final u3.a_2 j() {
    return (AppRequestOptions) super.j();
  }

  @Override
  public final u3.a_2 k() {
    return (AppRequestOptions) super.k();
  }

  @Override
  public final u3.a_2 m(int width, int height) {
    return (AppRequestOptions) super.m(width, height);
  }

  @Override
  public final u3.a_2 n() {
    return (AppRequestOptions) super.n();
  }

  @Override
  public final u3.a_2 o() {
    return (AppRequestOptions) super.o();
  }

  @Override
  public final u3.a_2 q(c3.h_2 option, Object value) {
    return (AppRequestOptions) super.q(option, value);
  }

  @Override
  public final u3.a_2 r(c3.f key) {
    return (AppRequestOptions) super.r(key);
  }

  @Override
  public final u3.a_2 s() {
    return (AppRequestOptions) super.s();
  }

  @Override
  public final u3.a_2 v() {
    return (AppRequestOptions) super.v();
  }
}
