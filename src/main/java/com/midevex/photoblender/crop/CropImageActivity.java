package com.midevex.photoblender.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.midevex.photoblender.AppState;
import com.midevex.photoblender.MainActivity;
import com.midevex.photoblender.R;
import com.midevex.photoblender.SecondActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Crops CropImageData.imageUri to a rectangle the user chooses and opens the flip screen with the
 * result. Back leaves without cropping.
 */
public class CropImageActivity extends AppCompatActivity {
	CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_crop);
		toolbar.setTitle("Crop");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new CropBackListener(this));

		cropView = (CropView) findViewById(R.id.cropview);
		findViewById(R.id.cropdone).setOnClickListener(new CropDoneListener(this));

		// openInputStream reads file URIs as well as content URIs.
		try {
			InputStream in = getContentResolver().openInputStream(CropImageData.imageUri);
			cropView.setBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			Log.e("crop", "cannot read " + CropImageData.imageUri, e);
			finish();
		}
	}

	/**
	 * Crops the picture and opens the flip screen with it: AppState.cameraBitmap for a camera pick.
	 */
	void done() {
		Bitmap cropped = cropView.getCroppedBitmap();
		if (MainActivity.pendingCapture)
			AppState.cameraBitmap = cropped;
		else
			AppState.galleryBitmap = cropped;
		startActivity(new Intent(this, SecondActivity.class));
		finish();
	}
}
