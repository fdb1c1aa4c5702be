package com.midevex.photoblender.colorpicker;

/**
 * Receives the color chosen with OK in ColorPickerDialog. Its alpha is always 255.
 */
public interface OnColorSelectedListener {

    /**
     * Called when a color is selected.
     */
    public void onColorSelected(int color);
}
