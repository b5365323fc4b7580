package app.browser;

/**
 * The constant HomeFragment hands to HostLookup.setupSwipeBack; its meaning is not known.
 */
public enum SwipeBackScreen {
    c
}
