/*
 * Orders download items by ascending id for kind 0, and registry entries by name for any other
 * kind; the two shared instances cover both cases.
 */
package app.ui;

import java.util.Comparator;

import model.DownloadItem;
import registry.Registry;

public final class SortComparator implements Comparator {
    public final int kind;

    public static final SortComparator BY_ID = new SortComparator(0);
    public static final SortComparator BY_NAME = new SortComparator(1);

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                DownloadItem firstItem = (DownloadItem) first;
                DownloadItem secondItem = (DownloadItem) second;
                int flag = DownloadListObserver.FLAG_NONE;
                long firstId = firstItem.id;
                long secondId = secondItem.id;
                // Compares with relational tests instead of subtracting, so very large ids cannot
                // overflow; ids 5 and 9 give -1.
                return firstId < secondId ? -1 : firstId > secondId ? 1 : 0;
            default:
                // Ordering follows the compareTo of the name's own type, and a null name on the
                // first entry throws.
                return ((Registry.Entry) first).getName().compareTo(((Registry.Entry) second).getName());
        }
    }
}
