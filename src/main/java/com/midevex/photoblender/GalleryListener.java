/*
 * Opens the system image picker over external storage from the edit screen, first closing the
 * opacity and text panels, resetting image colours and deactivating any active clip art.
 */
package com.midevex.photoblender;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

final class GalleryListener implements View.OnClickListener{
	   final Edit_Screen editScreen;
	   GalleryListener(Edit_Screen editScreen){this.editScreen=editScreen;}
	   
	  @Override
	public final void onClick(View v) { 
		  Edit_Screen.opacityPanel.setVisibility(View.GONE);
    	  Edit_Screen.textPanel.setVisibility(View.GONE);
    	  Edit_Screen.setDefalutImageColor();
    	  
    	  if(ClipArt2.currentImage!=null)
    		  ClipArt2.disableAll();
    	  Log.e("gallery","gallery");
    	  // Clearing fromCamera and using request code 0 set this result apart from the camera's
    	  // 1888 request.
    	  editScreen.fromCamera= false;
          // Picks from the user's photos in external storage.
          editScreen.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
	   }
}
