/*
 * Drives the picture's share screen (LastActivity) and the saved-files list (ViewFiles1) under
 * Robolectric, with the wallpaper service replaced by TestWallpaperManager through the class's
 * Config. The static helpers set the scene: savedPicture writes a real JPEG into the app's folder
 * on external storage, installShareTarget registers apps that answer an image share, and share
 * opens LastActivity on a file with the same extras the files list sends. Each test then acts on a
 * screen and checks the intents it starts, the files and media rows it leaves, or what the fakes
 * captured.
 */
package com.midevex.photoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The share screen and View Files. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestWallpaperManager.class)
public class ShareViewFilesTest {

	/** Writes a JPEG into the folder that the app saves to and View Files lists. */
	static File savedPicture(String name) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.app_name));
		// Creates the folder on first use, so that ImageIO has a place to write the file.
		dir.mkdirs();
		File file = new File(dir, name);
		// A blank 40 by 30 picture is enough, and the first test reads the width 40 back from the
		// bitmap that LastActivity decodes.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	/**
	 * Opens LastActivity with the file's path under final_image_path and saved set to true.
	 * setup() takes it through create, start and resume, so its views and grids are ready.
	 */
	static LastActivity share(File file) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LastActivity.class)
				.putExtra("final_image_path", file.getPath()).putExtra("saved", true);
		return Robolectric.buildActivity(LastActivity.class, intent).setup().get();
	}

	static void installShareTarget(String label, String packageName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.name = packageName + ".Share";
		info.activityInfo.packageName = packageName;
		info.activityInfo.nonLocalizedLabel = label;
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), info);
	}

	/** Taps a toolbar's navigation (back) button. */
	static void clickNavigation(Toolbar toolbar) {
		// Clicks every ImageButton child of the toolbar. The navigation icon is one of them, so
		// the back action runs.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
	}

	@Test
	public void listedAppsComeBeforeMoreAndATapSharesTheFileToThatApp() throws Exception {
		// Three apps answer a share, but the grid shows only two of them, Pinterest Lite then
		// WhatsApp, followed by More. Telegram is left out, and the install order is not kept.
		installShareTarget("Telegram", "example.telegram");
		installShareTarget("WhatsApp", "example.chat");
		installShareTarget("Pinterest Lite", "example.pins");
		File file = savedPicture("share.jpg");
		LastActivity last = share(file);
		assertEquals(40, last.bitmap.getWidth());
		GridView grid = last.shareGrid;
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("Pinterest Lite", CatalogTest.name(grid, 0));
		assertEquals("WhatsApp", CatalogTest.name(grid, 1));
		assertEquals("More", CatalogTest.name(grid, 2));

		// Position 1 is WhatsApp, and the tap must send straight to its package with the file's
		// URI as the stream.
		grid.getAdapter().getView(1, null, grid).performClick();
		Intent sent = shadowOf(last).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("example.chat", sent.getPackage());
		assertEquals(Uri.fromFile(file), sent.getParcelableExtra(Intent.EXTRA_STREAM));

		grid.getAdapter().getView(2, null, grid).performClick();
		Intent chooser = shadowOf(last).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", inner.getType());
		assertEquals(null, inner.getPackage());
	}

	@Test
	public void onlineTheMoreAppsGridFillsAfterASecondAndATapOpensTheStore() throws Exception {
		// mainApps is static and outlives a single test, so it is cleared before the two entries
		// that the grid should show are added.
		AppState.mainApps.clear();
		AppState.mainApps.add(new AppInfo("Frame 1", "http://catalog.example/icons/app0.png", "market://details?id=a.one"));
		AppState.mainApps.add(new AppInfo("Frame 2", "http://catalog.example/icons/app1.png", "market://details?id=a.two"));
		LastActivity last = share(savedPicture("more.jpg"));
		// Right after setup the grid has no adapter. It gets one only after a second of looper
		// time has passed.
		assertEquals(null, last.appGrid.getAdapter());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, last.appGrid.getVisibility());
		assertEquals("Frame 2", CatalogTest.name(last.appGrid, 1));
		last.appGrid.performItemClick(null, 1, 1);
		assertEquals("market://details?id=a.two", shadowOf(last).getNextStartedActivity().getDataString());

		// With no active network, the grid stays hidden and gets no adapter, even after the same
		// second.
		StartTest.setOffline();
		LastActivity offline = share(savedPicture("offline.jpg"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, offline.appGrid.getVisibility());
		assertEquals(null, offline.appGrid.getAdapter());
	}

	@Test
	public void deleteAsksFirstThenRemovesTheFileAndItsMediaRow() throws Exception {
		// register() puts a fresh provider under MediaStore's authority. The row added for the
		// file is what the delete must remove, and 1000 ms is stored as a date added of 1.
		TestMediaStore media = TestMediaStore.register();
		File file = savedPicture("delete.jpg");
		media.add(file.getPath(), 1000L);
		LastActivity last = share(file);

		last.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel must only close the dialog. Idling the looper lets the dismissal run before the
		// checks.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(file.exists());

		last.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
		// Confirming removes both the file and its media row, and finishes the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(file.exists());
		assertEquals(0, media.rows.size());
		assertTrue(last.isFinishing());
	}

	@Test
	public void setAsWallpaperSetsThePictureScaledToTheScreenLessTenPixels() throws Exception {
		// The shadow keeps the last bitmap it was given, which must be the screen size less 10 in
		// each dimension, whatever the 40 by 30 source.
		LastActivity last = share(savedPicture("wall.jpg"));
		last.onOptionsItemSelected(new RoboMenuItem(R.id.action_setwall));
		assertEquals(LastActivity.screenWidth - 10, TestWallpaperManager.wallpaper.getWidth());
		assertEquals(LastActivity.screenHeight - 10, TestWallpaperManager.wallpaper.getHeight());
		assertEquals("Updated wallpaper successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewFilesListsTheSavedJpgsAndATapOpensOneOnTheShareScreen() throws Exception {
		// This list is opened before the test writes any picture, and it shows only the empty
		// text.
		ViewFiles1 empty = Robolectric.buildActivity(ViewFiles1.class).setup().get();
		assertEquals(View.VISIBLE, empty.emptyText.getVisibility());
		assertEquals("No saved images", empty.emptyText.getText().toString());

		File saved = savedPicture("1.jpg");
		// A non-JPEG file in the same folder must not be listed, so the grid counts one item.
		new File(saved.getParent(), "notes.txt").createNewFile();
		ViewFiles1 files = Robolectric.buildActivity(ViewFiles1.class).setup().get();
		assertEquals(View.VISIBLE, files.imageGrid.getVisibility());
		assertEquals(1, files.imageGrid.getAdapter().getCount());
		// Tapping the one item opens LastActivity with the same extras that share() uses.
		files.imageGrid.performItemClick(null, 0, 0);
		Intent opened = shadowOf(files).getNextStartedActivity();
		assertEquals(LastActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(saved.getPath(), opened.getStringExtra("final_image_path"));
		assertTrue(opened.getBooleanExtra("saved", false));

		clickNavigation((Toolbar) files.findViewById(R.id.toolbar11));
		assertTrue(files.isFinishing());
	}
}
