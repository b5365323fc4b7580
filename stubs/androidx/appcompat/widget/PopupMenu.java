/** Stand-in for AndroidX PopupMenu: items go into the menu, {@code popup.e()} shows them in the
 * framework's PopupMenu, and a click goes to the item's own listener or else to {@code d}.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class PopupMenu {
    /** OnMenuItemClickListener. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    /** Shows the popup: {@code e()}. */
    public final class Helper {
        public void e() {
            android.widget.PopupMenu popup = new android.widget.PopupMenu(context, anchor);
            // Only titles cross over, each with its list index as id and order; visible, enabled
            // and checked states are not carried, and the index maps a click back to the item.
            for (int i = 0; i < menu.items.size(); i++) popup.getMenu().add(0, i, i, menu.items.get(i).getTitle());
            popup.setOnMenuItemClickListener(shown -> {
                MenuItemImpl item = menu.items.get(shown.getItemId());
                if (item.clickListener != null) return item.clickListener.onMenuItemClick(item);
                return d != null && d.onMenuItemClick(item);
            });
            popup.show();
        }
    }

    private final Context context;
    private final View anchor;
    public final MenuBuilder menu = new MenuBuilder();
    public final Helper popup = new Helper();
    public OnMenuItemClickListener d;

    public PopupMenu(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }
}
