/*
 * Dialog confirmation that discards the picked image and the current clip art, then finishes the
 * edit screen; the content view is still set afterwards on the finishing activity.
 */
package com.midevex.photoblender;

import android.content.DialogInterface;

final class ResetDialogListener implements DialogInterface.OnClickListener {
	   final Edit_Screen editScreen;
	   ResetDialogListener(Edit_Screen editScreen){this.editScreen=editScreen;}
	  @Override
	  public  final void onClick(final DialogInterface dialog, final int id) { 
		  AppState.pickedImage = null;
		  ClipArt2.currentImage=null;
		  editScreen.finish(); 
		  editScreen.setContentView(R.layout.activity_main);
	  } 
}
