package com.midevex.photoblender;

import android.widget.CompoundButton;

/**
 * Chooses between applying the text as a label (unchecked) or as a clip art (checked).
 */
final class ClipArtChoiceListener implements CompoundButton.OnCheckedChangeListener {
	final Edit_Screen editScreen;
	ClipArtChoiceListener(Edit_Screen editScreen){this.editScreen=editScreen;}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		editScreen.addTextAsClipArt = isChecked;
	}
}
