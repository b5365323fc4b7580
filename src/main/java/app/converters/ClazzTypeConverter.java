/*
 * Converts between a page fragment class and its index in a fixed list of class names, and that
 * index is the number that gets stored.
 */
package app.converters;

import java.util.Arrays;
import java.util.List;

/**
 * Maps the page fragments a tab stacks to the small number stored for them (in tbl_browser_tab_child
 * and in a tab's forward history), and back. No class or an unknown one gives -1, and -1 or an
 * unknown number gives null.
 */
public class ClazzTypeConverter {

    /**
     * The number is the position here, so new classes go at the end. Names rather than class
     * literals keep the database code free of the screens.
     */
    private static final List<String> CLASSES = Arrays.asList(
            "app.browser.HomeFragment", "app.browser.WebViewFragment", "app.browser.SearchTabsFragment");

    public static int classToId(Class<?> clazz) {
        // Matches by fully qualified name. Example: WebViewFragment gives 1, and a class absent
        // from the list gives -1.
        return clazz == null ? -1 : CLASSES.indexOf(clazz.getName());
    }

    public static Class<?> idToClass(int id) {
        try {
            // Example: 2 loads SearchTabsFragment and 3 gives null. A listed name that cannot be
            // loaded ends in IllegalStateException.
            return id < 0 || id >= CLASSES.size() ? null : Class.forName(CLASSES.get(id));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
