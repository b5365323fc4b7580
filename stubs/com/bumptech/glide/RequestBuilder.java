/** Stand-in for Glide's RequestBuilder: loads its model (URL, file path, File, Uri, resource id, Bitmap,
 * Drawable or an animation's frame decoder) on a background thread, URLs through HttpURLConnection, decodes it with BitmapFactory, applies
 * the transformation and sets the result on the ImageView on the main thread. A failed load leaves the view
 * as it was, with its placeholder if it had one.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> extends u3.BaseRequestOptions<RequestBuilder<T>> {
    /**
     * Every load decodes anew here, while Glide looks first in its memory and disk caches.
     */
    static final ExecutorService LOADER = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "image-load");
        thread.setDaemon(true);
        return thread;
    });
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Context context;
    Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.context = glide.t;
        x_4(requestManager.defaults);
    }

    /** apply(options) */
    public RequestBuilder x_4(u3.BaseRequestOptions options) {
        return (RequestBuilder) super.apply(options);
    }

    /** listener(listener): the stand-in reports to no listener. */
    public RequestBuilder listener(u3.RequestListener listener) {
        return this;
    }

    /** loadGeneric(model) */
    public RequestBuilder loadGeneric(Object model) {
        this.model = model;
        return this;
    }

    /** load(Object) */
    public RequestBuilder load(Object model) {
        return loadGeneric(model);
    }

    /** load(String) */
    public RequestBuilder load(String model) {
        return loadGeneric(model);
    }

    /**
     * into(view). The view's tag names its latest request, so a recycled view shows only the image it
     * asked for last.
     */
    public void C(ImageView view) {
        Object model = this.model;
        view.setTag(this);
        if (model instanceof Drawable) {
            view.setImageDrawable((Drawable) model);
            return;
        }
        // Glide waits for layout when the view has no size yet; here a size of 0 falls back to the
        // bitmap's own size in load().
        int w = width > 0 ? width : view.getWidth();
        int h = height > 0 ? height : view.getHeight();
        LOADER.execute(() -> {
            // Glide also adds a crop or fit transform from the view's scale type when none is set;
            // this applies only the given one.
            Bitmap shown = load(model, transformation, w, h);
            if (shown == null) return;
            MAIN.post(() -> {
                if (view.getTag() == this) view.setImageBitmap(shown);
            });
        });
    }

    /**
     * into(target, options): loads the model with the options' transformation and size on the loader
     * thread, then hands the bitmap to the target on the main thread. A failed load reaches no target.
     */
    public <Y extends target.LoadTarget> Y B(Y target, u3.BaseRequestOptions options) {
        Object model = this.model;
        c3.Transformation<Bitmap> transformation = options.transformation;
        int w = options.width, h = options.height;
        LOADER.execute(() -> {
            Bitmap shown = load(model, transformation, w, h);
            if (shown == null) return;
            MAIN.post(() -> {
                target.resource = shown;
                target.onLoaded(shown);
            });
        });
        return target;
    }

    /**
     * Decodes the model and applies the transformation at w x h (the bitmap's own size where 0), or
     * null when it can't be read.
     */
    Bitmap load(Object model, c3.Transformation<Bitmap> transformation, int w, int h) {
        Bitmap bitmap = decode(model);
        if (bitmap == null || transformation == null) return bitmap;
        return transformation.transform(bitmap, w > 0 ? w : bitmap.getWidth(), h > 0 ? h : bitmap.getHeight());
    }

    /** Decodes the model to a bitmap, or null when it can't be read. */
    Bitmap decode(Object model) {
        if (model instanceof Bitmap) return (Bitmap) model;
        // An animation's decoder renders its current frame.
        if (model instanceof decoder.AnimatedImageDecoder) return ((decoder.AnimatedImageDecoder) model).getNextFrame();
        try {
            if (model instanceof Integer) return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            try (InputStream in = open(model)) {
                // BitmapFactory decodes at full size here, while Glide samples the decode down to
                // the target size.
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // A failed load leaves the view as it was.
            return null;
        }
    }

    /** The model's bytes: a File, a content Uri, an http(s) URL or a file path; null for anything else. */
    InputStream open(Object model) throws IOException {
        if (model instanceof File) return new FileInputStream((File) model);
        if (model instanceof Uri) return context.getContentResolver().openInputStream((Uri) model);
        if (!(model instanceof String)) return null;
        String path = (String) model;
        if (path.startsWith("http:") || path.startsWith("https:")) return new URL(path).openStream();
        return new FileInputStream(path);
    }
}
