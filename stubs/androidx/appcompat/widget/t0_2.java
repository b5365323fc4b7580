/** Stand-in for AndroidX PopupMenu: items go into {@code a}, {@code c.e()} shows them in the
 * framework's PopupMenu, and a click goes to the item's own listener or else to {@code d}.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.g_2;

public class t0_2 {
    /** OnMenuItemClickListener. */
    public interface a_2 {
        boolean onMenuItemClick(MenuItem item);
    }

    /** Shows the popup: {@code e()}. */
    public final class Helper {
        public void e() {
            PopupMenu popup = new PopupMenu(context, anchor);
            for (int i = 0; i < a.items.size(); i++) popup.getMenu().add(0, i, i, a.items.get(i).getTitle());
            popup.setOnMenuItemClickListener(shown -> {
                g_2 item = a.items.get(shown.getItemId());
                if (item.p != null) return item.p.onMenuItemClick(item);
                return d != null && d.onMenuItemClick(item);
            });
            popup.show();
        }
    }

    private final Context context;
    private final View anchor;
    public final MenuBuilder a = new MenuBuilder();
    public final Helper c = new Helper();
    public a_2 d;

    public t0_2(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }
}
