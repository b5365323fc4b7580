/** Stand-in for AndroidX DiffUtil: the item comparison a ListAdapter diffs its lists with. */
package androidx.recyclerview.widget;

public final class DiffUtil {

    /**
     * Lacks AndroidX's getChangePayload, which gives null by default.
     */
    public abstract static class ItemCallback<T> {
        /** areItemsTheSame: both stand for the same item. */
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        /** areContentsTheSame: the same item shows the same content (asked only when a holds). */
        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
