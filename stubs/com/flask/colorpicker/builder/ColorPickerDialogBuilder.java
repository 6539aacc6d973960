/*
 * Shows a row of swatches and an optional hex field, where the library shows a colour wheel.
 */
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

/**
 * Stand-in for QuadFlask's ColorPickerDialogBuilder (not served), with the chain its caller uses:
 * a dialog with a row of `density` colour swatches around the hue circle and, with
 * showColorEdit(true), a hex field (id android.R.id.edit). The positive button hands the chosen
 * colour (the hex field's when it parses) to its listener.
 */
public class ColorPickerDialogBuilder {
    public interface OnColorSelectedListener {
        void onColorSelected(int selectedColor);
    }

    public interface ColorPickerClickListener {
        void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
    }

    private final AlertDialog.Builder builder;
    private final Context context;
    private int color = Color.WHITE;
    private int density = 8;
    private boolean showColorEdit;
    private boolean showAlphaSlider = true;
    private int editTextColor = Color.BLACK;
    private OnColorSelectedListener selectedListener;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;
    private EditText colorEdit;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        this.color = color;
        return this;
    }

    /** The wheel's look; the swatch row is the same for every type. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        // The type is ignored here, while the library picks its wheel renderer from it.
        return this;
    }

    /**
     * The library's density sets the wheel's fineness; here it is the swatch count, e.g. 8 gives
     * hues 0, 45 and so on up to 315 degrees.
     */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean show) {
        this.showColorEdit = show;
        return this;
    }

    /** Without the alpha slider every colour is opaque. */
    public ColorPickerDialogBuilder showAlphaSlider(boolean show) {
        this.showAlphaSlider = show;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        this.editTextColor = color;
        return this;
    }

    public AlertDialog build() {
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(size / 2, size / 2, size / 2, 0);
        LinearLayout swatches = new LinearLayout(context);
        layout.addView(swatches);
        for (int i = 0; i < density; i++) {
            int swatchColor = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            View swatch = new View(context);
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(v -> select(swatchColor));
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
        }
        if (showColorEdit) {
            colorEdit = new EditText(context);
            colorEdit.setId(android.R.id.edit);
            colorEdit.setTextColor(editTextColor);
            layout.addView(colorEdit);
        }
        showHex();
        builder.setView(layout);
        builder.setPositiveButton(positiveText, (dialog, which) -> {
            int chosen = color;
            if (colorEdit != null) {
                try {
                    chosen = Color.parseColor("#" + colorEdit.getText().toString().replace("#", "").trim());
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (!showAlphaSlider) {
                chosen |= 0xFF000000;
            }
            positiveListener.onClick(dialog, chosen, new Integer[]{chosen});
        });
        return builder.create();
    }

    private void select(int selected) {
        color = selected;
        showHex();
        if (selectedListener != null) {
            selectedListener.onColorSelected(selected);
        }
    }

    private void showHex() {
        if (colorEdit != null) {
            colorEdit.setText(showAlphaSlider ? String.format("%08X", color) : String.format("%06X", color & 0xFFFFFF));
        }
    }
}
