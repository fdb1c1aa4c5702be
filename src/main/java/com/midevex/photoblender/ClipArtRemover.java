package com.midevex.photoblender;

import android.view.View;
import android.widget.RelativeLayout;

// Removes the clip art from its parent layout unless it is locked.
final class ClipArtRemover implements View.OnClickListener{
	   /**
	    * Locked clip art ignores the click entirely; nothing is removed.
	    */
	   final ClipArt2 clipArt;
	   ClipArtRemover(ClipArt2 clipArt){this.clipArt=clipArt;}
	   
	  @Override
	  public final void onClick(View v) { 
		   if(!clipArt.locked){
		   // Parent is read on every click, so it follows wherever the clip art currently sits.
		   clipArt.parentLayout = (RelativeLayout) clipArt.getParent();
		   // The parent's own click handler runs while the clip art is still attached.
		   clipArt.parentLayout.performClick();
		   clipArt.parentLayout.removeView(clipArt.clipArtView);
		   
		   }
	   }
}
