/*
 * Toolbar navigation handler for CropImageActivity: it finishes the activity, so the user leaves
 * without cropping anything.
 */
package com.midevex.photoblender.crop;

import android.view.View;

final class CropBackListener implements View.OnClickListener {
	final CropImageActivity activity;

	CropBackListener(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
