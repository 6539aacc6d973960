/*
 * Holds only the wheel-type enum.
 */
package com.flask.colorpicker;

/**
 * Stand-in for QuadFlask's ColorPickerView (not served): only the wheel types that
 * ColorPickerDialogBuilder is given.
 */
public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
