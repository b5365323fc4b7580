/** Stand-in for Glide's BaseRequestOptions: the options a request carries. The stand-in acts on the
 * transformation and the override size; the cache, downsample, decode-type and other flags Glide uses to
 * tune its engine are accepted and have no effect, as the stand-in decodes every load afresh.
 */
package u3;

import android.graphics.Bitmap;

public abstract class a_2<T> implements Cloneable {
    /** isLocked: set by lock(). */
    public boolean K;
    /** The transformation applied to the decoded bitmap, or null. */
    public c3.m_2<Bitmap> transformation;
    /** The override size, 0 = the target's size. */
    public int width, height;

    /** apply(options): takes the other options' transformation and size where set. */
    public a_2 a(a_2 options) {
        if (options.transformation != null) transformation = options.transformation;
        if (options.width > 0) {
            width = options.width;
            height = options.height;
        }
        return this;
    }

    /** clone(): an unlocked copy. */
    public a_2 c_4() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.K = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** lock() */
    public a_2 h() {
        K = true;
        return this;
    }

    /** override(width, height) */
    public a_2 m(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** transform(transformation, isRequired) */
    public a_2 t(c3.m_2 transformation, boolean required) {
        this.transformation = transformation;
        return this;
    }

    /** selfOrThrowIfLocked() */
    public a_2 p() {
        return this;
    }

    /** decode(resourceClass) */
    public a_2 d(Class resourceClass) {
        return this;
    }

    /** diskCacheStrategy(strategy) */
    public a_2 e(e3.m_2 strategy) {
        return this;
    }

    /** downsample(strategy) */
    public a_2 f(l3.l_2 strategy) {
        return this;
    }

    /** set(option, value) */
    public a_2 q(c3.h_2 option, Object value) {
        return this;
    }

    /** signature(key) */
    public a_2 r(c3.f key) {
        return this;
    }

    // Flag options (animation, caching, hardware bitmaps ...) that the stand-in does not model.
    public a_2 b() {
        return this;
    }

    public a_2 i() {
        return this;
    }

    public a_2 j() {
        return this;
    }

    public a_2 k() {
        return this;
    }

    public a_2 n() {
        return this;
    }

    public a_2 o() {
        return this;
    }

    public a_2 s() {
        return this;
    }

    public a_2 v() {
        return this;
    }
}
