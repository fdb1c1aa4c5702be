/*
 * Robolectric tests of the photo pick path: gallery or camera, then CropImageActivity, then the
 * flip screen SecondActivity, then Edit_Screen. setUp forces offline mode, clears the AppState
 * bitmaps and MainActivity's pending-capture and result flags, and registers a fresh
 * TestMediaStore, so each test starts with nothing picked. Helpers write PNGs coloured by
 * quadrant, so a crop's pixels show which part of the picture it kept. Each next activity is
 * started from the intent the previous one fired, with the looper idled so its setup finishes.
 */
package com.midevex.photoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.midevex.photoblender.crop.CropImageActivity;
import com.midevex.photoblender.crop.CropImageData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GalleryCropTest {
	TestMediaStore media;

	@Before
	public void setUp() {
		StartTest.setOffline();
		AppState.cameraBitmap = AppState.galleryBitmap = AppState.selectedBitmap = null;
		MainActivity.pendingCapture = false;
		MainActivity.activityResultFlag = null;
		media = TestMediaStore.register();
	}

	/**
	 * Writes into the app's external cache directory and creates that directory if it is absent.
	 */
	static File png(String name, int w, int h) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
		file.getParentFile().mkdirs();
		return png(file, w, h);
	}

	/** Quadrants: top-left yellow, top-right green, bottom-left magenta, bottom-right blue. */
	static File png(File file, int w, int h) throws Exception {
		// Red marks the left half, green the top half and blue the bottom half, so the bottom-left
		// pixel is 0xff0000 | 0x0000ff = 0xff00ff, magenta.
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				image.setRGB(x, y, (x < w / 2 ? 0xff0000 : 0) | (y < h / 2 ? 0x00ff00 : 0x0000ff));
		ImageIO.write(image, "png", file);
		return file;
	}

	/** Noon of that day in March 2024, in milliseconds. */
	static long noon(int day) {
		Calendar c = Calendar.getInstance();
		c.set(2024, Calendar.MARCH, day, 12, 0, 0);
		return c.getTimeInMillis();
	}

	/**
	 * Sends down, move and up 10 ms apart with one shared down time, so the view sees a single
	 * complete gesture.
	 */
	static void drag(View v, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/**
	 * Fails unless from's last started intent targets type, then builds and sets up that activity
	 * from the same intent so its extras reach it.
	 */
	static <T extends Activity> T start(Class<T> type, Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	/** Flip screen: flip, then done; the edit screen opens (main screen's pick) with its picture. */
	static void flipAndDone(SecondActivity flip, int flipButton) {
		flip.findViewById(flipButton).performClick();
		flip.findViewById(R.id.layoutdone).performClick();
		assertTrue(flip.isFinishing());
		assertEquals(Edit_Screen.class.getName(),
				shadowOf(flip).getNextStartedActivity().getComponent().getClassName());
		assertTrue(AppState.selectedBitmap != null);
	}

	@Test
	public void galleryPickCropFlipOpensEditScreen() throws Exception {
		// Photos a and b fall on day 4 a minute apart and c on day 5, so the list holds five rows:
		// day 5 heading, c, day 4 heading, b, a.
		media.add(png("a.png", 400, 200).getPath(), noon(4));
		media.add(png("b.png", 10, 10).getPath(), noon(4) + 60000);
		media.add(png("c.png", 10, 10).getPath(), noon(5));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.gallerylayout).performClick();
		GalleryActivity gallery = start(GalleryActivity.class, main);

		// Newest first, a heading before each day's photos.
		RecyclerView list = (RecyclerView) gallery.findViewById(R.id.gallerylist);
		assertEquals(5, list.getChildCount());
		assertEquals("05 Mar 2024", ((TextView) list.getChildAt(0)).getText().toString());
		assertEquals("04 Mar 2024", ((TextView) list.getChildAt(2)).getText().toString());
		assertEquals(0, list.getChildViewHolder(list.getChildAt(1)).getItemViewType());
		assertEquals(0, list.getChildViewHolder(list.getChildAt(3)).getItemViewType());
		((ImageViewHolder) list.getChildViewHolder(list.getChildAt(4))).imageView.performClick();
		assertTrue(gallery.isFinishing());
		CropImageActivity crop = start(CropImageActivity.class, gallery);

		// The 400x200 picture fits the crop view, centred. Drag its top-left corner to the
		// centre, then move the rectangle (now the bottom-right quarter) left as far as it goes.
		View view = crop.findViewById(R.id.cropview);
		float scale = Math.min(view.getWidth() / 400f, view.getHeight() / 200f);
		float left = (view.getWidth() - 400 * scale) / 2, top = (view.getHeight() - 200 * scale) / 2;
		float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
		drag(view, left, top, cx, cy);
		// The first drag left the crop on the bottom-right quarter. This drag starts inside it, so
		// it moves the rectangle; reaching x 0 asks for more room than exists, so dx clamps to the
		// gap of 200*scale and the rectangle lands on the bottom-left quarter.
		drag(view, cx + 50 * scale, cy + 50 * scale, 0, cy + 50 * scale);
		crop.findViewById(R.id.cropdone).performClick();
		assertTrue(crop.isFinishing());
		assertNull(AppState.cameraBitmap);
		// The result is 200x100 in the picture's own pixels whatever the view size, because
		// getCroppedBitmap divides the view scale back out.
		assertEquals(200, AppState.galleryBitmap.getWidth());
		assertEquals(100, AppState.galleryBitmap.getHeight());
		assertEquals(0xffff00ff, AppState.galleryBitmap.getPixel(0, 0)); // bottom-left quarter
		assertEquals(0xffff00ff, AppState.galleryBitmap.getPixel(199, 99));

		flipAndDone(start(SecondActivity.class, crop), R.id.layoutfliph);
	}

	@Test
	public void cameraPhotoCropFlipDone() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.cameralayout).performClick();
		ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
		// The camera must be asked for ACTION_IMAGE_CAPTURE; the test writes the photo to
		// MainActivity.imageFile itself before returning RESULT_OK.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		png(MainActivity.imageFile, 60, 80);
		shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
		CropImageActivity crop = start(CropImageActivity.class, main);

		// Done with the untouched rectangle keeps all 60x80 pixels, and since the pick came from
		// the camera the result goes to cameraBitmap, not galleryBitmap.
		crop.findViewById(R.id.cropdone).performClick();
		assertNull(AppState.galleryBitmap);
		assertEquals(60, AppState.cameraBitmap.getWidth());
		assertEquals(80, AppState.cameraBitmap.getHeight());
		flipAndDone(start(SecondActivity.class, crop), R.id.layoutflipv);
	}

	@Test
	public void flipCancelAsksToConfirm() {
		AppState.galleryBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		SecondActivity flip = Robolectric.buildActivity(SecondActivity.class).setup().get();
		// Cancel asks for confirmation: negative keeps the flip screen open, positive finishes it.
		answerCancel(flip, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(flip.isFinishing());
		answerCancel(flip, AlertDialog.BUTTON_POSITIVE);
		assertTrue(flip.isFinishing());
	}

	static void answerCancel(SecondActivity flip, int button) {
		flip.findViewById(R.id.layoutcancel).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling lets the dialog's button handler run before the caller checks isFinishing.
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void cropBackLeavesWithoutCropping() throws Exception {
		CropImageData.imageUri = Uri.fromFile(png("d.png", 10, 10));
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
		// Back on the crop screen finishes it without starting anything or setting galleryBitmap.
		crop.onBackPressed();
		assertTrue(crop.isFinishing());
		assertNull(shadowOf(crop).getNextStartedActivity());
		assertNull(AppState.galleryBitmap);
	}
}
