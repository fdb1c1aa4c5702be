/*
 * An alert dialog that centers a ColorPicker in a full-size RelativeLayout, starting at the given
 * color, with OK and Cancel buttons. Both buttons share one click listener, which reaches back
 * into this dialog for the picker and the selection listener.
 */
package com.midevex.photoblender.colorpicker;

import android.app.AlertDialog;

public final class ColorPickerDialog extends AlertDialog {
    ColorPicker colorPicker;
    /**
     * Created during field initialization, before the constructor body runs. This works because
     * the listener reads colorPicker and colorSelectedListener only when a click happens.
     */
    private android.content.DialogInterface.OnClickListener clickListener = new ColorPickerDialogClickListener(this);
    final OnColorSelectedListener colorSelectedListener;

    /**
     * initialColor is passed to ColorPicker.setColor as the starting ARGB color.
     */
    public ColorPickerDialog(android.content.Context context, final int initialColor, OnColorSelectedListener listener) {
        super(context);
        colorSelectedListener = listener;
        android.widget.RelativeLayout container = new android.widget.RelativeLayout(context);
        android.widget.RelativeLayout.LayoutParams params = new
                android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);

        params.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
        colorPicker = new ColorPicker(context);
        colorPicker.setColor(initialColor);
        container.addView(colorPicker, params);

        // The shared listener tells the buttons apart by the which argument.
        setButton(android.content.DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), clickListener);
        setButton(android.content.DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), clickListener);

        setView(container);
    }

}
