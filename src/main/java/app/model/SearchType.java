/*
 * Because arguments store it by name(), reordering keeps stored values valid but changes every
 * ordinal-based pick.
 */
package app.model;

/**
 * Kind of search, stored in arguments by name(). SearchEngines.enginesFor picks engines by its
 * ordinal (1 video, 2 images, 3 shopping, 4 news), so the order is fixed.
 */
public enum SearchType {
    WEB,
    VIDEOS,
    IMAGES,
    SHOPPING,
    NEWS
}
