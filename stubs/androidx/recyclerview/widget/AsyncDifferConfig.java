/** Stand-in for AndroidX AsyncDifferConfig: how a ListAdapter compares items. */
package androidx.recyclerview.widget;

public final class AsyncDifferConfig<T> {
    final DiffUtil.ItemCallback<T> callback;

    AsyncDifferConfig(DiffUtil.ItemCallback<T> callback) {
        this.callback = callback;
    }

    public static final class Builder<T> {
        private final DiffUtil.ItemCallback<T> callback;

        public Builder(DiffUtil.ItemCallback<T> callback) {
            this.callback = callback;
        }

        /**
         * Sets no background executor, while AndroidX's build makes one for diffing.
         */
        public AsyncDifferConfig<T> build() {
            return new AsyncDifferConfig<>(callback);
        }
    }
}
