/*
 * Ordinals follow declaration order, so inserting a constant ahead of INCOGNITO_MODE would change
 * what index 1 means.
 */
package app.model;

/**
 * A tab mode asked of ServiceBridge.shouldIntercept. WebHomeFragment answers by ordinal, so the
 * order is fixed: 0 desktop mode, 1 incognito.
 */
public enum BrowserSetting {
    DESKTOP_MODE,
    INCOGNITO_MODE
}
