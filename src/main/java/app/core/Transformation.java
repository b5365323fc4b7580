/*
 * A Key-identified operation that produces a Resource from another, given a target output width
 * and height.
 */
package app.core;

import android.content.Context;

import app.engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource,
                          int outWidth, int outHeight);
}
