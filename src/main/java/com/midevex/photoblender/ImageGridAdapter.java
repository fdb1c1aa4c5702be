/*
 * Supplies View Files' grid with one ImageView per ImageItem, reusing recycled views and asking
 * the library's loader to fill each one from its local path.
 */
package com.midevex.photoblender;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * View Files' grid cells: each saved picture, three to a row, loaded through Universal Image
 * Loader.
 */
final class ImageGridAdapter extends BaseAdapter {
	final ViewFiles1 viewFiles;
	List items;
	ImageLoader imageLoader;
	int width, height;

	ImageGridAdapter(ViewFiles1 viewFiles, List items, ImageLoader imageLoader, int width, int height) {
		this.viewFiles = viewFiles;
		this.items = items;
		this.imageLoader = imageLoader;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ImageView imageView = (ImageView) view;
		if (imageView == null) {
			imageView = new ImageView(viewFiles);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Cells are sized from the dimensions passed in, a third of the width by a fifth of
			// the height, for example 360 by 384 px for 1080 by 1920; recycled cells keep that
			// size.
			imageView.setLayoutParams(new AbsListView.LayoutParams(width / 3, height / 5));
		}
		imageLoader.displayImage("file://" + ((ImageItem) items.get(position)).imagePath, imageView);
		return imageView;
	}
}
