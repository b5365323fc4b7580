/*
 * Wraps the list by reference: the field is final, but the list is not copied, so later changes to
 * the caller's list show through.
 */
package app.model;

import java.util.List;

/**
 * The result pages of one search, each a title and URL pair, as a Single hands them to the pager.
 * The one wrapper type of the app (callers also named it ListResult and SearchTabsData).
 */
public final class DataWrapper<T> {
    public final List<T> tabs;

    public DataWrapper(List<T> tabs) {
        this.tabs = tabs;
    }
}
