/*
 * Drives the edit screen. onCreate shows AppState.selectedBitmap as the base image, wires the
 * panels and toolbar buttons to their listeners, and starts loading an interstitial ad. A picked
 * photo comes back in onActivityResult and goes through the crop screen, and onResume then takes
 * the flip screen's result from AppState.cachedBitmap as the blend image. exit draws the edit area
 * to a JPEG and reaches startintent either when the ad closes or at once. Views live in static
 * fields that each onCreate reassigns.
 */
package com.midevex.photoblender;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.midevex.photoblender.colorpicker.ColorAdapter;
import com.midevex.photoblender.crop.CropImageActivity;
import com.midevex.photoblender.crop.CropImageData;
import com.midevex.photoblender.navigation.RecyclerTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Blends a second photo over the flip screen's picture, adds text, and saves the result.
 */
public class Edit_Screen extends AppCompatActivity {

	/**
	 * Static so that ClipArt2 can walk the edit area's children; each onCreate overwrites it with
	 * the newest edit screen's layout.
	 */
	static RelativeLayout editLayout;
	static View canvasView, opacityPanel, textPanel;
	static ImageView baseImage, blendImage, opacityIcon;
	static TextView opacityText;
	static SeekBar opacitySeekBar;
	static Context appContext;
	/**
	 * Read back by onActivityResult for request code 1888, and named after the time onCreate ran,
	 * in milliseconds.
	 */
	static File cameraFile;

	/**
	 * Handed on as MainActivity.pendingCapture when a pick goes to cropping.
	 */
	boolean fromCamera;
	Uri imageUri;
	int selectedColor;
	EditText textInput;
	int dragOffsetX, dragOffsetY;
	PointF secondPointer;
	TextView opacityValue, textLabel;
	/**
	 * Set from the checkbox by ClipArtChoiceListener: true applies the text as a clip art, false
	 * applies it as the label.
	 */
	boolean addTextAsClipArt;
	float textSize = 80;
	ClipArt2 textClipArt;
	/**
	 * Colour strings from R.array.edit_colors; tapping the last position opens the colour picker
	 * instead of parsing that entry.
	 */
	String[] colors;
	/**
	 * Set by exit after saving, and passed by startintent to the share screen.
	 */
	String finalImagePath;
	InterstitialAd interstitialAd;

	static void setDefalutImageColor() {
		opacityText.setTextColor(Color.WHITE);
		opacityIcon.setImageResource(R.drawable.opacity);
	}

	void textdialog() {
		textPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws one line of text onto a bitmap just big enough to hold it. The width is the measured
	 * advance rounded to the nearest pixel, and the height is descent minus ascent. With an ascent
	 * of -74 and a descent of 20, the bitmap is 94 px tall with its baseline at y 74.
	 */
	Bitmap textAsBitmap(String text, float textSize, int textColor, Typeface typeface, int style) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setTypeface(Typeface.create(typeface, style));
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		int width = (int) (paint.measureText(text) + 0.5f);
		Bitmap bitmap = Bitmap.createBitmap(width, metrics.descent - metrics.ascent, Bitmap.Config.ARGB_8888);
		// The baseline sits one ascent below the top, so nothing is cut off.
		new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
		return bitmap;
	}

	/**
	 * Hides every clip art's delete control first so that it is not drawn into the file. It then
	 * draws the edit area over white and writes it as a quality-100 JPEG, named by the current
	 * time, in the app-named folder on external storage.
	 */
	void exit() {
		// currentImage is non-null only after this screen has built a clip art, since onCreate
		// clears it.
		if (ClipArt2.currentImage != null)
			ClipArt2.disableAll();
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/" + getString(R.string.app_name));
		dir.mkdirs();
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		Bitmap bitmap = Bitmap.createBitmap(editLayout.getWidth(), editLayout.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// JPEG has no alpha, so the empty parts are white instead of black.
		canvas.drawColor(Color.WHITE);
		editLayout.draw(canvas);
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
			return;
		}
		// Set only after the write succeeds; on failure the method returns before any ad or screen
		// change.
		finalImagePath = file.getAbsolutePath();
		// The ad's close (SaveAdListener) opens the share screen instead.
		if (interstitialAd.isLoaded())
			interstitialAd.show();
		else
			startintent();
	}

	void startintent() {
		Intent intent = new Intent(this, LastActivity.class);
		intent.putExtra("final_image_path", finalImagePath);
		intent.putExtra("saved", true);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_screen);
		appContext = this;
		// A new screen starts with no clip art and no blend image.
		ClipArt2.currentImage = null;
		AppState.pickedImage = null;

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_edit);
		toolbar.setTitle("Edit");
		setSupportActionBar(toolbar);

		editLayout = (RelativeLayout) findViewById(R.id.editlayout);
		canvasView = editLayout;
		baseImage = (ImageView) findViewById(R.id.edit_base);
		blendImage = (ImageView) findViewById(R.id.edit_blend);
		textLabel = (TextView) findViewById(R.id.edit_label);
		// Relies on AppState.selectedBitmap having been set before this screen opens.
		baseImage.setImageBitmap(AppState.selectedBitmap);
		textLabel.setOnTouchListener(new DragTouchListener(this));

		opacityPanel = findViewById(R.id.edit_opacitypanel);
		opacitySeekBar = (SeekBar) findViewById(R.id.edit_seek);
		opacityValue = (TextView) findViewById(R.id.edit_opacityvalue);
		opacityIcon = (ImageView) findViewById(R.id.edit_opacityicon);
		opacityText = (TextView) findViewById(R.id.edit_opacitytext);

		textPanel = findViewById(R.id.edit_textpanel);
		textInput = (EditText) findViewById(R.id.edit_input);
		colors = getResources().getStringArray(R.array.edit_colors);
		RecyclerView colorRow = (RecyclerView) findViewById(R.id.edit_colorrow);
		colorRow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		colorRow.setAdapter(new ColorAdapter(this, colors, getResources().getDisplayMetrics().widthPixels, colors.length));
		colorRow.addOnItemTouchListener(new RecyclerTouchListener(this, colorRow, new ColorRowListener(this)));
		((CheckBox) findViewById(R.id.edit_asclipart)).setOnCheckedChangeListener(new ClipArtChoiceListener(this));
		findViewById(R.id.edit_apply).setOnClickListener(new TextApplyListener(this));
		findViewById(R.id.edit_close).setOnClickListener(new HidePanelListener(this));

		findViewById(R.id.edit_camera).setOnClickListener(new CameraListener(this));
		findViewById(R.id.edit_gallery).setOnClickListener(new GalleryListener(this));
		findViewById(R.id.edit_opacity).setOnClickListener(new OpacityToggleListener(this));
		findViewById(R.id.edit_text).setOnClickListener(new TextDialogListener(this));
		findViewById(R.id.edit_save).setOnClickListener(new ExitListener(this));

		// The camera writes its photo next to the main screen's camera files.
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/" + getString(R.string.hello_world));
		dir.mkdirs();
		cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Interstitial_Ad_id_entry));
		// Loading starts now so that the ad may be ready by the time exit checks isLoaded.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new SaveAdListener(this));
	}

	/**
	 * Request code 0 takes the returned URI and 1888 takes the camera file; a cancelled result or
	 * any other code returns without touching the crop input.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK)
			return;
		if (requestCode == 0) {
			CropImageData.imageUri = data.getData();
		} else if (requestCode == 1888) {
			CropImageData.imageUri = Uri.fromFile(cameraFile);
		} else {
			return;
		}
		// False makes the flip screen hand its result back here (AppState.cachedBitmap).
		MainActivity.activityResultFlag = false;
		MainActivity.pendingCapture = fromCamera;
		startActivity(new Intent(this, CropImageActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flip screen's result for this screen's own pick becomes the blend image.
		if (AppState.cachedBitmap != null) {
			AppState.pickedImage = AppState.cachedBitmap;
			// Clearing it after use keeps a later resume from applying the same picture again.
			AppState.cachedBitmap = null;
			blendImage.setImageBitmap(AppState.pickedImage);
		}
	}

	/**
	 * Back only asks the question; ResetDialogListener and CancelDialogListener handle Yes and No.
	 */
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setTitle("Do you want to close? Your changes will be lost.")
				.setPositiveButton("Yes", new ResetDialogListener(this))
				.setNegativeButton("No", new CancelDialogListener(this))
				.show();
	}
}
