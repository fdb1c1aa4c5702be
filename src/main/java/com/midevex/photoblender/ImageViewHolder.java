/*
 * Holds a gallery row's view and looks up its galleryimage ImageView once, so binding does not
 * search again.
 */
package com.midevex.photoblender;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/** The gallery list's photo row. */
final class ImageViewHolder extends RecyclerView.ViewHolder {
	final ImageView imageView;

	ImageViewHolder(View view) {
		super(view);
		this.imageView = (ImageView) view.findViewById(R.id.galleryimage);
	}
}
