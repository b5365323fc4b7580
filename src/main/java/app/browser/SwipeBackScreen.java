/*
 * Enum with one constant, HOME, so it offers no real choice.
 */
package app.browser;

/**
 * The screen HomeFragment names when it hands HostLookup.setupSwipeBack its one constant.
 */
public enum SwipeBackScreen {
    HOME
}
