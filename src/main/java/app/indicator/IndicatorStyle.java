/*
 * Names the only drawing style the indicator overlay takes.
 */
package app.indicator;

/**
 * Drawing style of the AnimatedIndicatorView overlay; the app uses only the default one.
 */
public enum IndicatorStyle {
    DEFAULT
}
