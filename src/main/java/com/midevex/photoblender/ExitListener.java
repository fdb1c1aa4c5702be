/*
 * Click handler that hands straight off to the edit screen's exit method and keeps no state of its
 * own.
 */
package com.midevex.photoblender;

import android.view.View;

final class ExitListener implements View.OnClickListener{
	   final Edit_Screen editScreen;
	   ExitListener(Edit_Screen editScreen){this.editScreen=editScreen;}
	   
  		@Override
		public final void onClick(View v) {
  			editScreen.exit();
		}
}
