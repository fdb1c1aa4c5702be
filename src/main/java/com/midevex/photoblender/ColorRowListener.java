package com.midevex.photoblender;

import android.graphics.Color;
import android.view.View;

import com.midevex.photoblender.colorpicker.ColorPickerDialog;
import com.midevex.photoblender.navigation.OnItemClickListener;

/**
 * A tap on the colour row: the last entry opens the colour picker, the others pick their colour.
 */
final class ColorRowListener implements OnItemClickListener {
	final Edit_Screen editScreen;
	ColorRowListener(Edit_Screen editScreen){this.editScreen=editScreen;}

	@Override
	public final void onClick(View view, int position) {
		if (position == editScreen.colors.length - 1)
			new ColorPickerDialog(editScreen, editScreen.selectedColor, new ColorSelectListener2(editScreen)).show();
		else
			new ColorSelectListener2(editScreen).onColorSelected(Color.parseColor(editScreen.colors[position]));
	}
}
