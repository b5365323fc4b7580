/** Stand-in for AndroidX MenuBuilder: the items of a popup menu, in the order added. */
package androidx.appcompat.view.menu;

import android.view.MenuItem;

import java.util.ArrayList;

public class MenuBuilder {
    public final ArrayList<MenuItemImpl> items = new ArrayList<>();

    /** add(groupId, itemId, order, title). */
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        // Items keep insertion order and order is only stored, where AndroidX inserts each item at
        // its place by order.
        MenuItemImpl item = new MenuItemImpl(groupId, itemId, order, title);
        items.add(item);
        return item;
    }
}
