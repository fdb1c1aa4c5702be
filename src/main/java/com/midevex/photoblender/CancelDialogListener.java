/*
 * Dialog button handler that only cancels the dialog it belongs to; the stored edit screen
 * reference is not used here.
 */
package com.midevex.photoblender;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	   final Edit_Screen editScreen;
	   CancelDialogListener(Edit_Screen editScreen){this.editScreen=editScreen;}
	  @Override
	  public  final void onClick(final DialogInterface dialog, final int id) { 
		        dialog.cancel(); 
	  } 
}
