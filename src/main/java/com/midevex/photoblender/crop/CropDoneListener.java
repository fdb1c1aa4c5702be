/*
 * Done-button handler for CropImageActivity: it calls done(), which crops and opens the flip
 * screen.
 */
package com.midevex.photoblender.crop;

import android.view.View;

final class CropDoneListener implements View.OnClickListener {
	final CropImageActivity activity;

	CropDoneListener(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.done();
	}
}
