/** Stand-in for AndroidX MenuBuilder: the items of a popup menu, in the order added. */
package androidx.appcompat.view.menu;

import android.view.MenuItem;

import java.util.ArrayList;

public class MenuBuilder {
    public final ArrayList<g_2> items = new ArrayList<>();

    /** add(groupId, itemId, order, title). */
    public MenuItem a(int groupId, int itemId, int order, CharSequence title) {
        g_2 item = new g_2(groupId, itemId, order, title);
        items.add(item);
        return item;
    }
}
