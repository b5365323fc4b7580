package app.browser.util;

/**
 * Bus event asking every open page to reload (posted by the results screen's reload button).
 */
public final class ReloadEvent {
}
