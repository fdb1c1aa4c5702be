/*
 * Finishes the gallery activity when the toolbar's navigation button is tapped.
 */
package com.midevex.photoblender;

import android.view.View;

final class GalleryBackListener implements View.OnClickListener {
	final GalleryActivity gallery;

	GalleryBackListener(GalleryActivity gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onClick(View view) {
		gallery.finish();
	}
}
