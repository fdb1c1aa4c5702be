/*
 * Looks up the tapped position in View Files' items list, so it relies on the grid showing that
 * same list in the same order. The share screen receives the picture's path and a saved flag.
 */
package com.midevex.photoblender;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped saved picture on the share screen.
 */
final class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final ViewFiles1 viewFiles;

	ImageItemClickListener(ViewFiles1 viewFiles) {
		this.viewFiles = viewFiles;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		Intent intent = new Intent(viewFiles, LastActivity.class);
		intent.putExtra("final_image_path", ((ImageItem) viewFiles.items.get(position)).imagePath);
		intent.putExtra("saved", true);
		viewFiles.startActivity(intent);
	}
}
