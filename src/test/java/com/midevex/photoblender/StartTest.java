/*
 * Follows the app from the launcher's entry point to the main screen and checks that screen under
 * Robolectric, both with a network and without. launch starts the activity that the manifest marks
 * for the launcher. The splash tests then run the main looper until that activity finishes, and
 * followToMain builds MainActivity from the intent it started. setOffline clears the active
 * network, and each test that uses it calls it before building the activity it checks.
 */
package com.midevex.photoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** The start: the launcher's activity, through the splash, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the manifest's launcher activity as the launcher does. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher's class is loaded by name, and asSubclass throws if it is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Idles the main looper until the activity finishes, at most 20 s of real time. */
	static void waitForFinish(Activity activity) throws InterruptedException {
		for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
			// Sleeping lets other threads progress in real time, which idling alone does not.
			// idle() then runs whatever is due on the main looper without moving its clock.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Checks that the activity this one started is MainActivity, then builds it from that same
	 * intent, extras included.
	 */
	static MainActivity followToMain(Activity splash) {
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	/** Takes the device offline: no active network. */
	static void setOffline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	@Test
	public void onlineSplashWaitsForTheInterstitialThenOpensTheMainScreen() throws Exception {
		Activity splash = launch();
		assertTrue(splash instanceof SplashScreen);
		// Idling the looper is not enough here. The splash stays up until real time passes in
		// waitForFinish.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("still waiting for the interstitial", !splash.isFinishing());
		waitForFinish(splash);
		assertTrue(splash.isFinishing());
		MainActivity main = followToMain(splash);

		Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
		assertTrue(toolbar.getVisibility() == View.VISIBLE);
		// The main screen must show the toolbar, the three button labels, a slider of three pages
		// and a drawer of seven entries.
		assertEquals("Camera", ((TextView) main.findViewById(R.id.cameratext)).getText().toString());
		assertEquals("Gallery", ((TextView) main.findViewById(R.id.gallerytext)).getText().toString());
		assertEquals("View Files", ((TextView) main.findViewById(R.id.viewfilestext)).getText().toString());
		assertEquals(3, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
		ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
		assertEquals(7, drawer.getAdapter().getCount());
		System.out.println("Reached screen: " + main.getClass().getSimpleName() + " (toolbar '"
				+ main.getString(R.string.app_name) + "', buttons Camera, Gallery, View Files, "
				+ "slider of 3 frames, drawer of " + drawer.getAdapter().getCount() + " items)");
	}

	@Test
	public void offlineSplashOpensTheMainScreenAfterTwoSeconds() throws Exception {
		setOffline();
		Activity splash = launch();
		// The splash's delay falls between the two idles. At 1900 ms of looper time the splash is
		// still up, and at 1900 + 200 = 2100 ms it has finished.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertTrue(!splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(splash.isFinishing());
		followToMain(splash);
	}

	@Test
	public void sliderMovesOnEveryFewSecondsWrapsAndTheDotFollows() throws Exception {
		setOffline();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// Every 3 s of looper time the slider moves one page: 1, then 2, then it wraps to 0. After
		// each step, only the dot whose index is the current page has the selected drawable, and
		// getCreatedFromResId tells which resource built each background.
		int[] expected = {1, 2, 0};
		for (int page : expected) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			assertEquals(page, pager.getCurrentItem());
			Integer[] dots = {R.id.intro_indicator_0, R.id.intro_indicator_1, R.id.intro_indicator_2};
			for (int i = 0; i < 3; i++) {
				int drawable = shadowOf(main.findViewById(dots[i]).getBackground()).getCreatedFromResId();
				assertEquals(i == page ? R.drawable.indicator_selected : R.drawable.indicator_unselected, drawable);
			}
		}
	}

	@Test
	public void optionsMenuOpensStoreLinksOnlyWhenOnline() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Online, Rate Us opens the app's own store page, and More starts a view intent.
		main.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate_us));
		assertEquals("market://details?id=com.midevex.photoblender",
				shadowOf(main).getNextStartedActivity().getDataString());
		main.onOptionsItemSelected(new RoboMenuItem(R.id.action_more));
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

		setOffline();
		MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Offline, Rate Us starts nothing.
		offline.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate_us));
		assertEquals(null, shadowOf(offline).getNextStartedActivity());
	}
}
