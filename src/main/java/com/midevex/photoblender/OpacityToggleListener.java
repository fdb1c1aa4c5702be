/*
 * Toggles the opacity panel on the edit screen once an image has been picked, and otherwise shows
 * a toast. In both cases it first closes the text panel and deactivates clip art, then turns off
 * the drawing caches of both images and attaches a fresh seek listener.
 */
package com.midevex.photoblender;

import android.view.View;
import android.widget.Toast;

final class OpacityToggleListener implements View.OnClickListener{
	   final Edit_Screen editScreen;
	   OpacityToggleListener(Edit_Screen editScreen){this.editScreen=editScreen;}
	   
	  @Override
	  public final void onClick(View v) { 	
	  	    Edit_Screen.textPanel.setVisibility(View.GONE);  
      		Edit_Screen.setDefalutImageColor();
      		if(ClipArt2.currentImage!=null)
      		ClipArt2.disableAll();	
         if (AppState.pickedImage != null) {
             
             if(Edit_Screen.opacityPanel.getVisibility() == View.VISIBLE){
                 Edit_Screen.opacityPanel.setVisibility(View.GONE);
             }else{
            	 Edit_Screen.opacityPanel.setVisibility(View.VISIBLE);
                 // Only the opening branch highlights the label and icon.
                 Edit_Screen.opacityText.setTextColor(Edit_Screen.appContext.getResources().getColor(R.color.color_primary));
                 Edit_Screen.opacityIcon.setImageResource(R.drawable.opacitypress);
             }
	 }else{
             Toast.makeText(editScreen.getApplicationContext(), "please select image from gallery or camera", Toast.LENGTH_SHORT).show();
	 }
         
    	 
         Edit_Screen.baseImage.setDrawingCacheEnabled(false);
         Edit_Screen.blendImage.setDrawingCacheEnabled(false);

         // A new OpacitySeekListener replaces the previous one on every click, even when no image
         // has been picked.
         Edit_Screen.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));        
	   }
	}
