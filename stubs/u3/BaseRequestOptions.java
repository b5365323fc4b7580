/** Stand-in for Glide's BaseRequestOptions: the options a request carries. The stand-in acts on the
 * transformation and the override size; the cache, downsample, decode-type and other flags Glide uses to
 * tune its engine are accepted and have no effect, as the stand-in decodes every load afresh.
 */
package u3;

import android.graphics.Bitmap;

public abstract class BaseRequestOptions<T> implements Cloneable {
    /** isLocked: set by lock(). */
    public boolean K;
    /** The transformation applied to the decoded bitmap, or null. */
    public c3.Transformation<Bitmap> transformation;
    /** The override size, 0 = the target's size. */
    public int width, height;

    /** apply(options): takes the other options' transformation and size where set. */
    public BaseRequestOptions apply(BaseRequestOptions options) {
        if (options.transformation != null) transformation = options.transformation;
        // A SIZE_ORIGINAL or other non-positive override width is not carried over here, whereas
        // Glide copies whatever override the other options set.
        if (options.width > 0) {
            width = options.width;
            height = options.height;
        }
        return this;
    }

    /** clone(): an unlocked copy. */
    public BaseRequestOptions c_4() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.K = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public BaseRequestOptions lock() {
        K = true;
        return this;
    }

    /** override(width, height) */
    public BaseRequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** transform(transformation, isRequired) */
    public BaseRequestOptions transform(c3.Transformation transformation, boolean required) {
        this.transformation = transformation;
        return this;
    }

    public BaseRequestOptions selfOrThrowIfLocked() {
        // This never throws, whereas Glide's throws IllegalStateException on locked options, and
        // the setters here never call it.
        return this;
    }

    /** decode(resourceClass) */
    public BaseRequestOptions decode(Class resourceClass) {
        return this;
    }

    /** diskCacheStrategy(strategy) */
    public BaseRequestOptions diskCacheStrategy(e3.DiskCacheStrategy strategy) {
        return this;
    }

    /** downsample(strategy) */
    public BaseRequestOptions downsample(l3.DownsampleStrategy strategy) {
        return this;
    }

    /** set(option, value) */
    public BaseRequestOptions set(c3.Option option, Object value) {
        return this;
    }

    /** signature(key) */
    public BaseRequestOptions signature(c3.Key key) {
        return this;
    }

    // Flag options (animation, caching, hardware bitmaps ...) that the stand-in does not model.
    public BaseRequestOptions b() {
        return this;
    }

    public BaseRequestOptions i() {
        return this;
    }

    public BaseRequestOptions j() {
        return this;
    }

    public BaseRequestOptions k() {
        return this;
    }

    public BaseRequestOptions n() {
        return this;
    }

    public BaseRequestOptions o() {
        return this;
    }

    public BaseRequestOptions s() {
        return this;
    }

    public BaseRequestOptions v() {
        return this;
    }
}
