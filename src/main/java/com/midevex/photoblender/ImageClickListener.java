package com.midevex.photoblender;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.midevex.photoblender.crop.CropImageActivity;
import com.midevex.photoblender.crop.CropImageData;

import java.io.File;

/**
 * A tap on a gallery photo: hands it to the crop screen as a pick from the main screen and closes
 * the gallery.
 */
final class ImageClickListener implements View.OnClickListener {
	final ItemAdapter adapter;
	final SavedImage image;

	ImageClickListener(ItemAdapter adapter, SavedImage image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public final void onClick(View view) {
		MainActivity.activityResultFlag = true;
		CropImageData.imageUri = Uri.fromFile(new File(image.getImagepath()));
		adapter.context.startActivity(new Intent(adapter.context, CropImageActivity.class));
		((Activity) adapter.context).finish();
	}
}
