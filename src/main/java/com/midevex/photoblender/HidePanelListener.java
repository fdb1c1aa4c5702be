/*
 * Closes the text panel and restores the default image colours, leaving the opacity panel and clip
 * art as they are.
 */
package com.midevex.photoblender;

import android.view.View;

final class HidePanelListener implements View.OnClickListener{
	   final Edit_Screen editScreen;
	   HidePanelListener(Edit_Screen editScreen){this.editScreen=editScreen;}
	   
	  @Override
	  public final void onClick(View v) { 
		  Edit_Screen.textPanel.setVisibility(View.GONE);  
          Edit_Screen.setDefalutImageColor();
	   }  
}
