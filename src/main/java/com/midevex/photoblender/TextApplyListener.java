/*
 * Applies the typed text from the text panel: the input is stored in AppState, then either
 * rendered to a bitmap and shown as clip art or written into a plain text label, and the panel is
 * closed.
 */
package com.midevex.photoblender;

import android.util.Log;
import android.view.View;

final class TextApplyListener implements View.OnClickListener{
	   final Edit_Screen editScreen;
	   TextApplyListener(Edit_Screen editScreen){this.editScreen=editScreen;}
	   
	  @Override
	  public final void onClick(View v) { 
		  
	    AppState.stringInput = editScreen.textInput.getText().toString();
        Log.e("Info"," Input*** "+AppState.stringInput);
      
        // Falls back to a default text when nothing was entered
        if(AppState.stringInput.length()==0)
        	AppState.stringInput = "Lumora";
         try
         {  if(editScreen.addTextAsClipArt){
	         // With no active clip art a new ClipArt2 is built around the bitmap; otherwise the
	         // old view is detached and the existing clip art is updated through change, then
	         // added again below.
	         if(ClipArt2.currentImage==null)
	         {
	        	 Log.e("if","if");
		         AppState.textBitmap = editScreen.textAsBitmap(AppState.stringInput, editScreen.textSize, AppState.color, AppState.typeface, AppState.textStyle);
		         editScreen.textClipArt= new ClipArt2(editScreen,AppState.textBitmap); 
	         }
	         else 
	         {
	        	 Log.e("else","else");     	 
	        	  Edit_Screen.editLayout.removeView(editScreen.textClipArt);
		          AppState.textBitmap =editScreen.textAsBitmap(AppState.stringInput, editScreen.textSize, AppState.color, AppState.typeface, AppState.textStyle);
		           ClipArt2.change(AppState.textBitmap);
	         }
	         Edit_Screen.editLayout.addView(editScreen.textClipArt);
         }
         else
         {
      		editScreen.textLabel.setText(AppState.stringInput);
      		editScreen.textLabel.setTextColor(AppState.color);
      		editScreen.textLabel.setTypeface(AppState.typeface, AppState.textStyle);	
         }
	        Edit_Screen.textPanel.setVisibility(View.GONE);    
	         }catch(Exception e){}
		   Edit_Screen.setDefalutImageColor();  
	   }
	}
