/*
 * Launches the system camera from the edit screen, after closing the opacity and text panels,
 * resetting image colours and deactivating any active clip art.
 */
package com.midevex.photoblender;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

final class CameraListener implements View.OnClickListener{
	   final Edit_Screen editScreen;
	   CameraListener(Edit_Screen editScreen){this.editScreen=editScreen;}
	   
	  @Override
	  public final void onClick(View v) { 
		  Edit_Screen.opacityPanel.setVisibility(View.GONE);
   		  Edit_Screen.textPanel.setVisibility(View.GONE);
   		  Edit_Screen.setDefalutImageColor();  
   		  if(ClipArt2.currentImage!=null)
   			ClipArt2.disableAll();
   		  editScreen.fromCamera= true; 
          // The camera app writes the full photo to this file URI, and the result arrives with
          // request code 1888 while fromCamera is true.
          editScreen.imageUri=Uri.fromFile(Edit_Screen.cameraFile); 
          Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, editScreen.imageUri);
          editScreen.startActivityForResult(cameraIntent, 1888);
	   }
}
