package com.midevex.photoblender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * The app's shared static state: the drawer category, the catalog lists cached per category, and
 * the pictures and text settings that the screens hand on to each other.
 */
public final class AppState {
	public static int selectedCategory;

	public static ArrayList cat0Primary = new ArrayList();
	public static ArrayList cat0Secondary = new ArrayList();
	public static ArrayList cat1Primary = new ArrayList();
	public static ArrayList cat1Secondary = new ArrayList();
	public static ArrayList cat2Primary = new ArrayList();
	public static ArrayList cat2Secondary = new ArrayList();
	public static ArrayList cat3Primary = new ArrayList();
	public static ArrayList cat3Secondary = new ArrayList();
	public static ArrayList cat4Primary = new ArrayList();
	public static ArrayList cat4Secondary = new ArrayList();
	public static ArrayList cat5Apps = new ArrayList();
	/** The suggested apps that MainActivity preloads, shown again on the share screen. */
	public static ArrayList mainApps = new ArrayList();

	/** The cropped picture: cameraBitmap when it came from the camera, galleryBitmap otherwise. */
	public static Bitmap cameraBitmap, galleryBitmap;
	/** The flip screen's result, the edit screen's base image. */
	public static Bitmap selectedBitmap;
	/** A flip screen's result for the edit screen that picked it. */
	public static Bitmap cachedBitmap;
	/** The edit screen's blend image, once one is picked. */
	public static Bitmap pickedImage;
	/** The text rendered for a clip art. */
	public static Bitmap textBitmap;
	public static String stringInput;
	public static int color = 0xff000000;
	public static Typeface typeface = Typeface.DEFAULT;
	public static int textStyle = Typeface.NORMAL;

	private AppState() {
	}

	public static int dpToPx(int dp, Context context) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
