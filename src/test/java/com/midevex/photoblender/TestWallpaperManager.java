package com.midevex.photoblender;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in for the device's wallpaper service, since Robolectric 4.18.1's own WallpaperManager
 * shadow names a class that SDK 35 lacks, so WallpaperManager can't load in this host. It keeps
 * the bitmap that it is given as the wallpaper.
 */
@Implements(WallpaperManager.class)
public class TestWallpaperManager {
	static Bitmap wallpaper;

	@Implementation
	protected void setBitmap(Bitmap bitmap) {
		wallpaper = bitmap;
	}
}
