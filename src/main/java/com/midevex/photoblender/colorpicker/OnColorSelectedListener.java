package com.midevex.photoblender.colorpicker;

/**
 * Receives the color chosen with OK in ColorPickerDialog. Its alpha is always 255.
 */
public abstract interface OnColorSelectedListener {

    /**
     * Called when a color is selected.
     */
    public abstract void onColorSelected(int color);
}
