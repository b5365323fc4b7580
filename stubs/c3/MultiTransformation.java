/** Stand-in for Glide's MultiTransformation: applies its transformations in order. */
package c3;

import android.graphics.Bitmap;

public class MultiTransformation<T> implements Transformation<T> {
    final Transformation<T>[] transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // Glide rejects zero transformations; here an empty list returns the source unchanged.
        this.transformations = transformations;
    }

    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        for (Transformation<T> transformation : transformations) source = transformation.transform(source, width, height);
        return source;
    }
}
