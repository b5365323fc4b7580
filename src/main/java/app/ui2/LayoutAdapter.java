/*
 * A generic ListAdapter that inflates the same layout for every row and hands each bound row to a
 * callback. Despite its name, onItemClick is called on every bind, not on a tap, so the callback
 * acts as the row binder.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import compat.ObjectUtils;

public final class LayoutAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public final int layoutRes;

    public final OnItemClickListener<T> listener;

    public final Context context;

    public LayoutAdapter(Context ctx, int layoutRes, OnItemClickListener<T> cb) {
        // Items and contents are both compared with the same equality, so a changed item that no
        // longer equals its old value is diffed as a removal plus an insertion rather than an
        // in-place update.
        super(new AsyncDifferConfig.Builder<T>(new DiffUtil.ItemCallback<T>() {
            @Override
            public final boolean areItemsTheSame(T oldItem, T newItem) {
                return ObjectUtils.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areContentsTheSame(T oldItem, T newItem) {
                return ObjectUtils.areEqual(oldItem, newItem);
            }
        }).build());

        this.context = ctx;

        this.layoutRes = layoutRes;

        this.listener = cb;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int res = layoutRes;
        View view = LayoutInflater.from(context).inflate(res, parent, false);
        return new LayoutViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = getItem(position);
        // A null item leaves the recycled row as it was, without calling the callback.
        if (item == null) {
            return;
        }

        // The callback receives the row's root view, its item and its position, and it runs again
        // each time the row is rebound.
        listener.onItemClick(holder.itemView, item, position);
    }
}
