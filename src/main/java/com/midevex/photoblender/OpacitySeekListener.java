/*
 * Seek bar listener that sets the blend image's alpha to the bar position as it moves and shows
 * the number in the owner screen's opacity label; touch start and stop are ignored.
 */
package com.midevex.photoblender;

import android.widget.SeekBar;

final class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener{
	 final OpacityToggleListener owner;
	 OpacitySeekListener(OpacityToggleListener owner){this.owner=owner;}
	   

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {

   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
       Edit_Screen.blendImage.setAlpha(progress);
       owner.editScreen.opacityValue.setText(""+progress);
   }
   }
