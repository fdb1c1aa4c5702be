/*
 * Handles the picker dialog's buttons: positive reads the picker's current color and passes it to
 * the dialog's selection listener, negative dismisses the dialog, and any other button does
 * nothing.
 */
package com.midevex.photoblender.colorpicker;

final class ColorPickerDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final ColorPickerDialog dialog;

    ColorPickerDialogClickListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (which) {
            case android.content.DialogInterface.BUTTON_POSITIVE:
                int color = this.dialog.colorPicker.getColor();
                this.dialog.colorSelectedListener.onColorSelected(color);
                return;

            case android.content.DialogInterface.BUTTON_NEGATIVE:
                // This dialog is the callback parameter, which shadows the field of the same name.
                dialog.dismiss();
                return;
        }
    }


}
