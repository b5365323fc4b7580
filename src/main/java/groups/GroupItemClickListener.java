/*
 * Fills a collection row from its CollectionGroup each time the adapter binds it, and attaches new
 * tap, long-press and more-icon listeners that carry that group and the fragment. Each set call
 * replaces the view's previous listener, so the listeners always refer to the group of the latest
 * bind.
 */
package groups;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.browser.data.CollectionGroup;
import app.collection.CollectionGroupFragment;
import app.collection.GroupLongClickListener;
import app.ui.MultiClickListener;
import app.ui2.DispatchClickListener;
import app.ui2.LayoutAdapter;

import com.norvolor.R;

/**
 * Binds one collection row of the collections sheet: its name and colour; a tap adds the current
 * page to it or opens it (MultiClickListener kind 1), a long press or the more icon opens its menu.
 */
public final class GroupItemClickListener implements LayoutAdapter.OnItemClickListener {
    public final CollectionGroupFragment fragment;

    public GroupItemClickListener(CollectionGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        // The cast requires the adapter's items to be CollectionGroup objects.
        CollectionGroup group = (CollectionGroup) item;
        ((TextView) view.findViewById(R.id.tvTitle)).setText(group.name);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so it is
        // tried only on a non-empty colour; an empty or null colour leaves the icon's filter as it
        // is.
        if (!TextUtils.isEmpty(group.color)) {
            ((ImageView) view.findViewById(R.id.ivImage)).setColorFilter(Color.parseColor(group.color));
        }
        view.setOnClickListener(new MultiClickListener(fragment, group, 1));
        view.setOnLongClickListener(new GroupLongClickListener(fragment, group));
        view.findViewById(R.id.ivMore).setOnClickListener(new DispatchClickListener(fragment, group, 1));
    }
}
