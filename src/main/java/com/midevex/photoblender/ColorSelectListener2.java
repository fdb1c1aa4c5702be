/*
 * Receives a colour from the colour picker, stores it both in AppState and on the edit screen, and
 * applies it to the text input at once.
 */
package com.midevex.photoblender;

import com.midevex.photoblender.colorpicker.OnColorSelectedListener;

final class ColorSelectListener2 implements OnColorSelectedListener {
	  final Edit_Screen editScreen;
	  ColorSelectListener2(final Edit_Screen editScreen) {
	    this.editScreen = editScreen;
	  }
	  @Override
	  public  final void onColorSelected(final int color) {
	   AppState.color = editScreen.selectedColor=color;
	   editScreen.textInput.setTextColor(AppState.color);
	  }
	}
