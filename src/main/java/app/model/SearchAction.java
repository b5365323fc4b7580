/*
 * Seven constants and no state; as an enum it is Serializable and deserializes to the same
 * constant instances.
 */
package app.model;

/**
 * What a newly opened tab or screen does first. It travels in Bundles as a Serializable, and is
 * the one open-action type of the app (callers once named it TabOpenMode, TabOpenType, TabOrigin,
 * OpenMode and ErrorListener too).
 */
public enum SearchAction {
    NONE,
    ADD_NEW_TAB,
    ADD_NEW_INCOGNITO,
    BACKGROUND_MODE,
    OPEN_SEARCH,
    OPEN_VOICE_SEARCH,
    OPEN_FAVORITES
}
