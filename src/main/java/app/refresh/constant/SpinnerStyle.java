/*
 * Three constants only; the enum has no fields or behavior.
 */
package app.refresh.constant;

/**
 * How a header or footer moves while it is dragged.
 */
public enum SpinnerStyle {
    Translate, FixedBehind, Scale
}
