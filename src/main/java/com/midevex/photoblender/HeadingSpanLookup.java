package com.midevex.photoblender;

import android.support.v7.widget.GridLayoutManager;

/** Date headings take a whole row of the gallery grid, photos one cell. */
final class HeadingSpanLookup extends GridLayoutManager.SpanSizeLookup {
	final GalleryActivity gallery;

	HeadingSpanLookup(GalleryActivity gallery) {
		this.gallery = gallery;
	}

	@Override
	public int getSpanSize(int position) {
		return gallery.items.get(position) instanceof String ? GalleryActivity.COLUMNS : 1;
	}
}
