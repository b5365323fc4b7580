/** Stand-in for Glide's MultiTransformation: applies its transformations in order. */
package c3;

import android.graphics.Bitmap;

public class g_2<T> implements m_2<T> {
    final m_2<T>[] transformations;

    @SafeVarargs
    public g_2(m_2<T>... transformations) {
        this.transformations = transformations;
    }

    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        for (m_2<T> transformation : transformations) source = transformation.transform(source, width, height);
        return source;
    }
}
