/*
 * Robolectric tests of the app catalog as MainActivity and MoreAppsActivity use it. Each test
 * starts catalog.CatalogServer and makes it the JVM's HTTP proxy, so plain catalog URLs reach it
 * whatever host they name. Setup empties the static app lists and the image loader's memory cache,
 * because these outlive activities and would let one test see another's downloads. waitFor polls a
 * condition while idling the main looper, and the tests drive the drawer, the category grids, the
 * exit dialog and ImageLoader through it.
 */
package com.midevex.photoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import catalog.CatalogServer;

/** The catalog: drawer categories, the exit dialog, and the stand-in server behind them. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
	/**
	 * Started fresh for each test; several tests stop it partway to show that later reads come
	 * from memory and not from the network.
	 */
	HttpServer server;

	@Before
	public void startCatalog() throws Exception {
		server = CatalogServer.start(0);
		// Java's built-in HTTP client honours these proxy properties, so requests to the catalog
		// hosts land on the local server instead of the network.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// These static lists survive across activities and tests; if left filled, a category would
		// open from an earlier test's data instead of downloading.
		for (java.util.List list : new java.util.List[] { AppState.cat0Primary, AppState.cat0Secondary,
				AppState.cat4Primary, AppState.cat4Secondary, AppState.cat5Apps, AppState.mainApps,
				MainActivity.moreAppsList, MoreAppsActivity.leftColumnApps, MoreAppsActivity.rightColumnApps }) {
			list.clear();
		}
		// An icon cached by an earlier test would make shows() true before any download happened.
		ImageLoader.memoryCache.clear();
	}

	@After
	public void stopCatalog() {
		// Cleared so that later tests in the same JVM connect directly again.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time so results
	 * posted by background work get delivered; the final assert fails the test if the condition
	 * never held.
	 */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	/**
	 * Builds a fresh cell for the position through the adapter and reads its appname text, so the
	 * grid needn't be laid out.
	 */
	static String name(GridView grid, int position) {
		View cell = grid.getAdapter().getView(position, null, grid);
		return ((TextView) cell.findViewById(R.id.appname)).getText().toString();
	}

	/** Whether the view shows the downloaded picture that the loader cached for the URL. */
	static boolean shows(ImageView view, String url) {
		return ImageLoader.memoryCache.get(url) != null && view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap() == ImageLoader.memoryCache.get(url);
	}

	/**
	 * Clicks drawer row position, checks that MainActivity asked for MoreAppsActivity, and builds
	 * that activity from the same intent so whatever the intent carries reaches it.
	 */
	MoreAppsActivity openCategory(MainActivity main, int position) {
		ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
		drawer.performItemClick(drawer.getChildAt(position), position, position);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(MoreAppsActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
	}

	@Test
	public void categoryDownloadsBothListsShowsThemAndReopensFromTheCache() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drawer row 4 is the Games category; the grids are read only after the loading dialog is
		// gone.
		final MoreAppsActivity games = openCategory(main, 4);
		waitFor(() -> games.dialogLayout.getVisibility() == View.GONE);
		assertEquals("Games", games.categoryNameView.getText().toString());
		assertEquals(4, games.leftGrid.getAdapter().getCount());
		assertEquals("Game 1", name(games.leftGrid, 0));
		assertEquals("Game Plus 4", name(games.rightGrid, 3));
		// A cell that scrolled out comes back for another position and shows that position's app.
		View recycled = games.rightGrid.getAdapter().getView(1, games.rightGrid.getAdapter().getView(0, null, games.rightGrid), games.rightGrid);
		assertEquals("Game Plus 2", ((TextView) recycled.findViewById(R.id.appname)).getText().toString());

		// Position 2 is the third app, so its store page names app3.
		games.rightGrid.performItemClick(null, 2, 2);
		assertEquals("market://details?id=example.catalog.gms2.app3",
				shadowOf(games).getNextStartedActivity().getDataString());

		// With the server down, the second open can only work from the lists the first one kept:
		// loadTask stays null and both grids still hold four apps each.
		server.stop(0);
		MoreAppsActivity again = openCategory(main, 4);
		assertNull(again.loadTask);
		assertEquals(4, again.leftGrid.getAdapter().getCount());
		assertEquals(4, again.rightGrid.getAdapter().getCount());
		assertEquals("Game Plus 1", name(again.rightGrid, 0));
	}

	@Test
	public void moreAppsSplitsItsOneListFourLeftAndTheRestRight() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Row 5 downloads one list of eight into AppState.cat5Apps; the first four fill the left
		// grid and the fifth, More App 5, heads the right grid.
		final MoreAppsActivity more = openCategory(main, 5);
		waitFor(() -> more.dialogLayout.getVisibility() == View.GONE);
		assertEquals(4, more.leftGrid.getAdapter().getCount());
		assertEquals(4, more.rightGrid.getAdapter().getCount());
		assertEquals("More App 5", name(more.rightGrid, 0));
		assertEquals(8, AppState.cat5Apps.size());
	}

	@Test
	public void rateUsOpensTheAppsOwnStorePageExitClosesAndOfflineTapsShowTheNoInternetDialog() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
		// Row 6 opens the app's own store page; row 7 finishes MainActivity and starts nothing.
		drawer.performItemClick(drawer.getChildAt(6), 6, 6);
		assertEquals("market://details?id=com.midevex.photoblender",
				shadowOf(main).getNextStartedActivity().getDataString());
		drawer.performItemClick(null, 7, 7);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(main.isFinishing());

		// Once offline, row 0 starts nothing and shows an alert; idling after the positive click
		// lets the dismissal take effect.
		StartTest.setOffline();
		drawer.performItemClick(drawer.getChildAt(0), 0, 0);
		assertNull(shadowOf(main).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitDialogShowsTheFirstFourSuggestionsAndItsButtonsCloseItOrTheApp() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity fills moreAppsList at startup without any click; waiting for all eight
		// means the exit dialog has its suggestions to show.
		waitFor(() -> MainActivity.moreAppsList.size() == 8);
		assertEquals(8, AppState.mainApps.size());
		main.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Frame 1", ((TextView) dialog.findViewById(R.id.firstText)).getText().toString());
		assertEquals("Frame 4", ((TextView) dialog.findViewById(R.id.fourthText)).getText().toString());
		final ImageView first = (ImageView) dialog.findViewById(R.id.firstImage);
		// Icons download in the background, so the test waits until the first image shows the
		// cached bitmap.
		waitFor(() -> shows(first, "http://catalog.example/icons/app0.png"));

		// fourthImage opens the fourth suggestion's store page, while cancelImage only closes the
		// dialog and keeps the activity running.
		dialog.findViewById(R.id.fourthImage).performClick();
		assertEquals("market://details?id=example.catalog.pf1.app4",
				shadowOf(main).getNextStartedActivity().getDataString());
		dialog.findViewById(R.id.cancelImage).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		// A second back press shows the dialog again, and exitImage finishes the activity.
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.exitImage).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void offlineBackClosesTheAppAtOnce() {
		// Offline, back finishes at once and no dialog is ever created.
		StartTest.setOffline();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		assertTrue(main.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void imageLoaderShowsTheStubFirstAndACachedPictureAtOnce() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ImageLoader loader = new ImageLoader(main);
		final ImageView view = new ImageView(main);
		final String url = "http://catalog.example/icons/app2.png";
		// DisplayImage sets ic_stub synchronously and swaps in the downloaded bitmap later; once
		// the server stops, a new view for the same URL gets the memory-cached bitmap straight
		// away.
		loader.DisplayImage(url, view);
		assertEquals(R.drawable.ic_stub, shadowOf(view.getDrawable()).getCreatedFromResId());
		waitFor(() -> shows(view, url));

		server.stop(0);
		ImageView other = new ImageView(main);
		loader.DisplayImage(url, other);
		assertTrue(shows(other, url));
	}

	@Test
	public void aFailedDownloadAddsNothingAndMoreAppsShowsEmptyGrids() throws Exception {
		try {
			// missing.xml makes the parser throw, and leftColumnApps must still be empty
			// afterwards.
			new FirstXmlParser().parseXmlData("http://catalog.example/missing.xml");
			// Thrown only if parsing succeeds; as an Error it is not caught by the Exception
			// handler below.
			throw new AssertionError("no exception");
		} catch (Exception expected) {
			assertEquals(0, MoreAppsActivity.leftColumnApps.size());
		}
		// With the server down, More apps still hides its loading dialog and shows empty grids.
		server.stop(0);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final MoreAppsActivity more = openCategory(main, 5);
		waitFor(() -> more.dialogLayout.getVisibility() == View.GONE);
		assertEquals(0, more.leftGrid.getAdapter().getCount());
		assertEquals(0, AppState.cat5Apps.size());
	}
}
