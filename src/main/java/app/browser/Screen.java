/*
 * Enum with one constant, SEARCH_TABS, so it offers no real choice.
 */
package app.browser;

/**
 * The constant SearchTabsFragment hands to FragmentHelper.enable; its meaning is not known.
 */
public enum Screen {
    SEARCH_TABS
}
