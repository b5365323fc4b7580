/** Stand-in for AndroidX ListAdapter under its real name: see z_2, the obfuscated name the app also uses. */
package androidx.recyclerview.widget;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends z_2<T, VH> {

    protected ListAdapter(AsyncDifferConfig<T> config) {
        super(config);
    }
}
