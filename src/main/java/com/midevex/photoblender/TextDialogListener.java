/*
 * Toggles the text panel: when it is gone the edit screen's textdialog is called, otherwise the
 * panel is hidden. The opacity panel is set to INVISIBLE, which keeps its layout space, rather
 * than GONE.
 */
package com.midevex.photoblender;

import android.view.View;

final class TextDialogListener implements View.OnClickListener{
	   final Edit_Screen editScreen;
	   TextDialogListener(Edit_Screen editScreen){this.editScreen=editScreen;}
	   
	  @Override
	  public final void onClick(View v) { 
		  
		 	Edit_Screen.opacityPanel.setVisibility(View.INVISIBLE);
	        Edit_Screen.setDefalutImageColor();
	        
	      if (Edit_Screen.textPanel.getVisibility()==View.GONE) {
	    	  editScreen.textdialog();
	    	  
	      }else{
	    	Edit_Screen.textPanel.setVisibility(View.GONE);
	      }
	   }
	 }
