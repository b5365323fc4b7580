/*
 * Enum with one constant, DEFAULT, so it offers no real choice.
 */
package app.browser;

/**
 * The constant WebViewFragment hands to BridgeFactory.attach; its meaning is not known.
 */
public enum BridgeEntries {
    DEFAULT
}
