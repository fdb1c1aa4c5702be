/*
 * Robolectric tests of Edit_Screen, where a second photo, coloured text and movable clip art are
 * laid over the selected picture. setUp gives AppState a blank 200x150 selectedBitmap, clears
 * cachedBitmap and resets the colour to black before building the activity, so no earlier picture,
 * blend or colour carries over. The tests work through clicks, synthetic touches and looper
 * idling: picking a photo by gallery or camera, adding text as a label or as ClipArt2, saving, and
 * leaving. Many views are read from static fields of Edit_Screen and ClipArt2, so each test relies
 * on the newest screen having set them.
 */
package com.midevex.photoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midevex.photoblender.colorpicker.ColorPicker;
import com.midevex.photoblender.crop.CropImageActivity;
import com.midevex.photoblender.crop.CropImageData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
	ActivityController<Edit_Screen> controller;
	Edit_Screen screen;

	@Before
	public void setUp() {
		AppState.selectedBitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
		AppState.cachedBitmap = null;
		AppState.color = Color.BLACK;
		controller = Robolectric.buildActivity(Edit_Screen.class).setup();
		screen = controller.get();
		// Runs the work the screen posts while starting, before any test step.
		idle();
	}

	@Test
	public void blendsASecondPhotoAtTheChosenOpacity() {
		// With no second photo yet, opacity only shows a toast and keeps its panel hidden.
		click(R.id.edit_opacity);
		assertEquals("please select image from gallery or camera", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, Edit_Screen.opacityPanel.getVisibility());

		ShadowActivity shadow = shadowOf(screen);
		// Gallery asks for a pick from the media store's external images; the returned URI is
		// handed to the crop screen through CropImageData.
		click(R.id.edit_gallery);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertCropStartedWith(picked);
		assertFalse(MainActivity.activityResultFlag);

		// The capture intent must name cameraFile as its output, and that same file URI is the one
		// handed to cropping.
		TestMediaStore.register();
		click(R.id.edit_camera);
		Intent capture = shadow.getNextStartedActivityForResult().intent;
		Uri cameraUri = Uri.fromFile(Edit_Screen.cameraFile);
		assertEquals(cameraUri, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadow.receiveResult(capture, Activity.RESULT_OK, null);
		assertCropStartedWith(cameraUri);

		// The flip screen leaves its result, and the edit screen comes back.
		controller.pause();
		Bitmap flipped = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
		AppState.cachedBitmap = flipped;
		// On resume the screen takes cachedBitmap as pickedImage and shows it in blendImage.
		controller.resume();
		assertSame(flipped, AppState.pickedImage);
		assertSame(flipped, bitmapOf(Edit_Screen.blendImage));

		click(R.id.edit_opacity);
		assertEquals(View.VISIBLE, Edit_Screen.opacityPanel.getVisibility());
		// Progress 100 gives image alpha 100 and the label reads 100, so progress maps to alpha
		// one to one.
		Edit_Screen.opacitySeekBar.setProgress(100);
		assertEquals(100, Edit_Screen.blendImage.getImageAlpha());
		assertEquals("100", screen.opacityValue.getText().toString());
	}

	@Test
	public void appliesColouredTextAsLabelAndAsMovableClipArt() {
		click(R.id.edit_text);
		screen.textInput.setText("Hi");
		// Colour row item 2 becomes AppState.color and then the applied label's text colour.
		tapColour(2);
		int red = Color.parseColor(screen.colors[2]);
		assertEquals(red, AppState.color);
		click(R.id.edit_apply);
		assertEquals("Hi", screen.textLabel.getText().toString());
		assertEquals(red, screen.textLabel.getCurrentTextColor());
		assertEquals(View.GONE, Edit_Screen.textPanel.getVisibility());
		drag(screen.textLabel);

		click(R.id.edit_text);
		// The last swatch opens the colour-wheel dialog instead of setting a colour directly.
		tapColour(screen.colors.length - 1);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		View wheel = find(picker.getWindow().getDecorView(), ColorPicker.class);
		// The wheel's centre has no hue: grey at the brightness of the red picked before.
		touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.rgb(0xE5, 0xE5, 0xE5), AppState.color);

		// With asclipart on, apply renders the text into AppState.textBitmap and shows it on a
		// ClipArt2 added to editLayout.
		click(R.id.edit_asclipart);
		click(R.id.edit_apply);
		ClipArt2 clipArt = screen.textClipArt;
		assertSame(Edit_Screen.editLayout, clipArt.getParent());
		Bitmap first = bitmapOf(ClipArt2.currentImage);
		assertSame(AppState.textBitmap, first);
		// Another button hides the controls; touching the clip art shows them again.
		click(R.id.edit_opacity);
		assertEquals(View.INVISIBLE, clipArt.deleteButton.getVisibility());
		drag(clipArt);
		assertEquals(View.VISIBLE, clipArt.deleteButton.getVisibility());

		// Delete detaches the clip art; a later apply re-adds the same ClipArt2 object with a new
		// bitmap that is wider for the longer text.
		clipArt.deleteButton.performClick();
		assertNull(clipArt.getParent());

		click(R.id.edit_text);
		screen.textInput.setText("Hello there");
		click(R.id.edit_apply);
		assertSame(Edit_Screen.editLayout, clipArt.getParent());
		assertSame(AppState.textBitmap, bitmapOf(ClipArt2.currentImage));
		assertTrue(AppState.textBitmap.getWidth() > first.getWidth());
	}

	@Test
	public void savesTheEditAreaWhereViewFilesLooksAndOpensTheShareScreen() {
		// Save writes editLayout at its laid-out size as a .jpg in the folder named after the app
		// on external storage, then starts LastActivity with saved set and the file path.
		click(R.id.edit_save);
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(LastActivity.class.getName(), share.getComponent().getClassName());
		assertTrue(share.getBooleanExtra("saved", false));
		File saved = new File(share.getStringExtra("final_image_path"));
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
				+ screen.getString(R.string.app_name), saved.getParent());
		assertTrue(saved.getName().endsWith(".jpg"));
		Bitmap image = BitmapFactory.decodeFile(saved.getPath());
		// A zero width would mean nothing was laid out, so the size checks below would prove
		// nothing.
		assertTrue(Edit_Screen.editLayout.getWidth() > 0);
		assertEquals(Edit_Screen.editLayout.getWidth(), image.getWidth());
		assertEquals(Edit_Screen.editLayout.getHeight(), image.getHeight());
	}

	@Test
	public void backAsksFirstAndYesLeavesWithTheBlendCleared() {
		// The pause and resume put a blend in place, so there is a pickedImage for leaving to
		// clear.
		controller.pause();
		AppState.cachedBitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
		controller.resume();

		screen.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Negative keeps the screen open; positive finishes it and clears pickedImage.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(screen.isFinishing());

		screen.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(screen.isFinishing());
		assertNull(AppState.pickedImage);
	}

	@Test
	public void aCancelledPickStartsNothing() {
		ShadowActivity shadow = shadowOf(screen);
		click(R.id.edit_gallery);
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void aNewScreenMakesNewClipArtThoughAnEarlierScreenLeftOne() {
		// The first screen applies with addTextAsClipArt on; a newly built screen must still
		// create its own textClipArt and attach it to the new editLayout.
		screen.addTextAsClipArt = true;
		click(R.id.edit_apply);
		screen = Robolectric.buildActivity(Edit_Screen.class).setup().get();
		click(R.id.edit_asclipart);
		click(R.id.edit_apply);
		assertNotNull(screen.textClipArt);
		assertSame(Edit_Screen.editLayout, screen.textClipArt.getParent());
	}

	private void idle() {
		// Runs main-looper tasks due within the next 100 ms of looper time, which covers posted
		// and briefly delayed work.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	private void assertCropStartedWith(Uri uri) {
		assertEquals(CropImageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertEquals(uri, CropImageData.imageUri);
	}

	/**
	 * Taps the centre of the item at position with a down/up pair sent to the RecyclerView, so the
	 * row's own touch handling picks the item; findViewByPosition needs that item laid out.
	 */
	private void tapColour(int position) {
		RecyclerView row = (RecyclerView) screen.findViewById(R.id.edit_colorrow);
		View item = row.getLayoutManager().findViewByPosition(position);
		float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
		touch(row, MotionEvent.ACTION_DOWN, x, y);
		touch(row, MotionEvent.ACTION_UP, x, y);
		idle();
	}

	/**
	 * Drags by 40 and 30 px from a point 2 px inside the view's bottom-right corner, then checks
	 * that leftMargin and topMargin moved by exactly that much, so the view must sit in a
	 * RelativeLayout.
	 */
	private void drag(View view) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		int left = params.leftMargin, top = params.topMargin;
		float x = view.getWidth() - 2, y = view.getHeight() - 2;
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x + 40, y + 30);
		touch(view, MotionEvent.ACTION_UP, x + 40, y + 30);
		assertEquals(left + 40, params.leftMargin);
		assertEquals(top + 30, params.topMargin);
	}

	private static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static Bitmap bitmapOf(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * Depth-first search returning the first view of the given type, or null when there is none.
	 */
	private static View find(View view, Class type) {
		if (type.isInstance(view))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}
}
