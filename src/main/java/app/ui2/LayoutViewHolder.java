/*
 * Bare holder for LayoutAdapter rows; it adds nothing to the inflated view.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public LayoutViewHolder(View itemView) { super(itemView); }
}
