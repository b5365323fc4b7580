/**
 * Stand-in for Glide's RequestOptions under the names the frame loader calls: u3.RequestOptions, the app's,
 * whose builders act on the override size and the transformation. The stand-in keeps no caches
 * and no animation pool, so those calls change nothing.
 */
package request;

import android.graphics.Bitmap;

import app.core.Transformation;
import bitmap.PooledBitmapResource;
import core.Key;
import engine.CacheMode;

public class LoadOptions extends u3.RequestOptions {
    public LoadOptions diskCacheStrategy(CacheMode strategy) {
        return (LoadOptions) super.diskCacheStrategy(strategy);
    }

    public LoadOptions useAnimationPool() {
        return this;
    }

    public LoadOptions skipMemoryCache() {
        return this;
    }

    public LoadOptions override(int width, int height) {
        return (LoadOptions) super.override(width, height);
    }

    public LoadOptions signature(Key key) {
        return (LoadOptions) super.signature(key);
    }

    /**
     * The resource transformation runs on each loaded bitmap. It gets no context and an unpooled
     * resource: the builder's transformations see only the bitmap.
     */
    public LoadOptions transform(Transformation<Bitmap> transformation, boolean required) {
        return (LoadOptions) super.transform((c3.Transformation<Bitmap>) (source, width, height) ->
                transformation.transform(null, PooledBitmapResource.obtain(source, null), width, height).get(), required);
    }
}
