/*
 * Runs the home screen: an auto-advancing pager of three frame images with dot indicators, a
 * navigation drawer, three clickable entry layouts and, when online, a banner ad. onCreate checks
 * connectivity once into the static isConnected flag, then init wires every view, builds the
 * shared pulse animation and sets a timestamped jpg path in imageFile. Pick or capture results
 * come back through onActivityResult, which stores the image Uri in CropImageData and opens
 * CropImageActivity, with cropSource recording where the image came from. Back press shows a
 * full-screen exit dialog sized from the display when online, and otherwise finishes.
 */
package com.midevex.photoblender;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midevex.photoblender.crop.CropImageActivity;
import com.midevex.photoblender.crop.CropImageData;
import com.midevex.photoblender.navigation.NavAdapter;
import com.midevex.photoblender.navigation.NavItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
	/**
	 * Target jpg for the capture flow; init assigns a fresh timestamped name each time it runs,
	 * and onActivityResult for request 1888 passes this same path to the crop screen.
	 */
	public static File imageFile;
	public static boolean pendingCapture = false;
	RelativeLayout cameraLayout, galleryLayout, viewFilesLayout;
	ImageView cameraIcon, galleryIcon, viewFilesIcon;
	TextView cameraText, galleryText, viewFilesText;
	/**
	 * Boxed flag that stays null until the first onActivityResult sets it true; unboxing it before
	 * then would throw.
	 */
	public static Boolean activityResultFlag;
	private Toolbar toolbar;
	RelativeLayout sideView;
	ListView rightDrawer;
	RelativeLayout headerView;
	ImageView circleImage;
	TextView appNameText;
	private ActionBarDrawerToggle drawerToggle;
	public static DrawerLayout drawerLayout;
	private ArrayList frameList = new ArrayList<>();
	public static List moreAppsList = new ArrayList<>();
	static NetworkChecker connectionDetector;
	/**
	 * Written once in onCreate and not refreshed afterwards, so ads, the exit dialog and store
	 * links all follow the connection state at launch.
	 */
	static boolean isConnected = false;
	Dialog exitDialog;
	int selectedPosition = -1;
	static ImageLoader imageLoader;
	/**
	 * One animation instance is shared by every image that starts it; init creates it, so exit
	 * must not run before init.
	 */
	static Animation pulseAnimation;
	static Context appContext;
	int screenWidth, screenHeight;
	Uri imageUri;
	/**
	 * 0 until a result arrives, then 1 after a gallery pick (request 0) or 2 after a capture
	 * (request 1888).
	 */
	public static int cropSource = 0;
	// for slider

	public static Button indicator0Button;
	public static Button indicator1Button;
	public static Button indicator2Button;
	/**
	 * Three pager frames; their count matches the three indicator buttons driven by
	 * setIndicatorSelection.
	 */
	public static final Integer[] frameDrawables = { R.drawable.frames10,
			R.drawable.frames11, R.drawable.frames12, };

	ViewPager introPager;
	int nextPage = 0;
	/**
	 * Created on the main thread with the default constructor, so posted runnables run on the UI
	 * looper.
	 */
	final Handler handler = new Handler();
	Random random;
	Runnable slideRunnable;

	/**
	 * Marks one of the three dots as selected, so the indicator buttons must already be bound by
	 * init. Position 3 clears all three, and any other value leaves them unchanged; for position
	 * 1, only indicator1Button gets indicator_selected.
	 */
	static void setIndicatorSelection(int position) {
		switch (position) {
		case 0:
			indicator0Button.setBackgroundResource(R.drawable.indicator_selected);
			indicator1Button.setBackgroundResource(R.drawable.indicator_unselected);
			indicator2Button.setBackgroundResource(R.drawable.indicator_unselected);
			break;
		case 1:
			indicator1Button.setBackgroundResource(R.drawable.indicator_selected);
			indicator0Button.setBackgroundResource(R.drawable.indicator_unselected);
			indicator2Button.setBackgroundResource(R.drawable.indicator_unselected);
			break;
		case 2:
			indicator2Button.setBackgroundResource(R.drawable.indicator_selected);
			indicator1Button.setBackgroundResource(R.drawable.indicator_unselected);
			indicator0Button.setBackgroundResource(R.drawable.indicator_unselected);
			break;

		case 3:
			indicator1Button.setBackgroundResource(R.drawable.indicator_unselected);
			indicator2Button.setBackgroundResource(R.drawable.indicator_unselected);
			indicator0Button.setBackgroundResource(R.drawable.indicator_unselected);
			break;
		}
	}

	/**
	 * Builds and shows the exit dialog, sizing each part from the screen after trimming a tenth of
	 * the width and a twenty-fourth of the height. For a 1080 by 1920 display that gives 972 by
	 * 1840, so each app image is 972/3-20 = 304 px square and each button 243 by 162. An exception
	 * before show() is printed and leaves the dialog unshown.
	 */
	protected void exit() {
		try {

			int width = getResources().getDisplayMetrics().widthPixels;
			int height = getResources().getDisplayMetrics().heightPixels;
			exitDialog = new Dialog(MainActivity.this);
			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog.setContentView(R.layout.exit_layout);
			int screenwidth = width - width / 10;
			int screenhight = height - height / 24;

			// Replaces the shared static loader with one bound to the application context.
			imageLoader = new ImageLoader(getApplicationContext());
			LinearLayout exitdialog = (LinearLayout) exitDialog
					.findViewById(R.id.exitlinear);
			// With screenhight 1840, 1840/1.3 is 1415.38, truncated to 1415 px.
			exitdialog.getLayoutParams().height = (int) (screenhight / 1.3);

			LinearLayout linear1 = (LinearLayout) exitDialog
					.findViewById(R.id.linear442);
			linear1.getLayoutParams().width = screenwidth;
			// Integer division happens first: 1840/11 is 167, giving 184 + (int)(167*4.5) =
			// 184+751 = 935 px; the following rows reuse 167 as their unit, for 1002, 250, 250 and
			// 167 px.
			linear1.getLayoutParams().height = screenhight / 10
					+ (int) (screenhight / 11 * 4.5);

			LinearLayout linear2 = (LinearLayout) exitDialog
					.findViewById(R.id.linear22);
			linear2.getLayoutParams().width = screenwidth;
			linear2.getLayoutParams().height = screenhight / 11 * 6;

			RelativeLayout l1 = (RelativeLayout) exitDialog
					.findViewById(R.id.real12);
			l1.getLayoutParams().width = screenwidth;
			l1.getLayoutParams().height = (int) (screenhight / 11 * 1.5);

			RelativeLayout l2 = (RelativeLayout) exitDialog
					.findViewById(R.id.real22);
			l2.getLayoutParams().width = screenwidth;
			l2.getLayoutParams().height = (int) (screenhight / 11 * 1.5);

			View section = exitDialog.findViewById(R.id.view2);
			section.getLayoutParams().width = screenwidth;
			section.getLayoutParams().height = screenhight / 11;

			ImageView firstImage = (ImageView) exitDialog
					.findViewById(R.id.firstImage);
			firstImage.getLayoutParams().width = screenwidth / 3 - 20;
			firstImage.getLayoutParams().height = screenwidth / 3 - 20;

			ImageView secondImage = (ImageView) exitDialog
					.findViewById(R.id.secondImage);
			secondImage.getLayoutParams().width = screenwidth / 3 - 20;
			secondImage.getLayoutParams().height = screenwidth / 3 - 20;

			ImageView thirdImage = (ImageView) exitDialog
					.findViewById(R.id.thirdImage);
			thirdImage.getLayoutParams().width = screenwidth / 3 - 20;
			thirdImage.getLayoutParams().height = screenwidth / 3 - 20;

			ImageView fourthImage = (ImageView) exitDialog
					.findViewById(R.id.fourthImage);
			fourthImage.getLayoutParams().width = screenwidth / 3 - 20;
			fourthImage.getLayoutParams().height = screenwidth / 3 - 20;

			Button exitButton = (Button) exitDialog.findViewById(R.id.exitImage);
			exitButton.getLayoutParams().width = screenwidth / 4;
			exitButton.getLayoutParams().height = screenwidth / 6;

			Button cancelButton = (Button) exitDialog.findViewById(R.id.cancelImage);
			cancelButton.getLayoutParams().width = screenwidth / 4;
			cancelButton.getLayoutParams().height = screenwidth / 6;

			firstImage.startAnimation(pulseAnimation);
			secondImage.startAnimation(pulseAnimation);
			thirdImage.startAnimation(pulseAnimation);
			fourthImage.startAnimation(pulseAnimation);

			TextView firstText = (TextView) exitDialog
					.findViewById(R.id.firstText);
			TextView secondText = (TextView) exitDialog
					.findViewById(R.id.secondText);
			TextView thirdText = (TextView) exitDialog
					.findViewById(R.id.thirdText);
			TextView fourthText = (TextView) exitDialog
					.findViewById(R.id.fourthText);

			// Names and icons are filled only when at least four entries exist; extra entries are
			// ignored, and each entry must be an AppInfo or the cast throws into the catch below.
			if (moreAppsList != null && moreAppsList.size() >= 4) {
				firstText.setText(((AppInfo) moreAppsList.get(0)).getAppName());
				secondText.setText(((AppInfo) moreAppsList.get(1)).getAppName());
				thirdText.setText(((AppInfo) moreAppsList.get(2)).getAppName());
				fourthText.setText(((AppInfo) moreAppsList.get(3)).getAppName());
			}

			if (moreAppsList != null && moreAppsList.size() >= 4) {
				imageLoader.DisplayImage(((AppInfo) moreAppsList.get(0))
						.getImgUrl(), firstImage);
				imageLoader.DisplayImage(((AppInfo) moreAppsList.get(1))
						.getImgUrl(), secondImage);
				imageLoader.DisplayImage(((AppInfo) moreAppsList.get(2))
						.getImgUrl(), thirdImage);
				imageLoader.DisplayImage(((AppInfo) moreAppsList.get(3))
						.getImgUrl(), fourthImage);

				firstImage.startAnimation(pulseAnimation);
				secondImage.startAnimation(pulseAnimation);
				thirdImage.startAnimation(pulseAnimation);
				fourthImage.startAnimation(pulseAnimation);
			}

			// App images get click handlers only when the device was online at launch and four
			// entries exist; otherwise tapping them does nothing.
			if (isConnected && moreAppsList != null
					&& moreAppsList.size() >= 4) {
				firstImage.setOnClickListener(new FirstAppClickListener(this));

				secondImage.setOnClickListener(new SecondAppClickListener(this));

				thirdImage.setOnClickListener(new ThirdAppClickListener(this));

				fourthImage.setOnClickListener(new FourthAppClickListener(this));

			}

			cancelButton.setOnClickListener(new MainDismissListener(this));
			exitButton.setOnClickListener(new MainDismissExitListener(this));
			cancelButton.setOnClickListener(new MainDialogDismissListener(this));
			exitButton.setOnClickListener(new MainDialogExitListener(this));
			exitDialog.show();
			// Set after show, and with it false the back key does not dismiss the dialog.
			exitDialog.setCancelable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Wires the home screen and must run after setContentView, since every lookup below uses the
	 * activity_main layout. It also sets the statics appContext, imageLoader, pulseAnimation,
	 * drawerLayout, the indicator buttons and imageFile that other methods read.
	 */
	protected void init() {

		appContext = this;

		imageLoader = new ImageLoader(MainActivity.this);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Alpha 80 of 255 leaves the toolbar background about 31 percent opaque.
		toolbar.getBackground().setAlpha(80);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;

		// Status Bar Coloring
		Window window = getWindow();
		// The system-bar-backgrounds flag must be set and the translucent flag cleared for
		// setStatusBarColor to take effect.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(ContextCompat
				.getColor(this, R.color.statusbar_color));

		// The banner is added only when online at launch; any failure while adding it is swallowed
		// so the rest of the screen still builds.
		if (isConnected) {

			new PreloadAppsTask().execute("");

			try {
				RelativeLayout rl = (RelativeLayout) findViewById(R.id.gap_bannermain);
				rl.getLayoutParams().height = AppState.dpToPx(5, appContext);
				AdView mAdView = new AdView(this);
				mAdView.setAdSize(AdSize.BANNER);
				mAdView.setAdUnitId(getString(R.string.Banner_Ad_id));
				FrameLayout fl = (FrameLayout) findViewById(R.id.bannermain);
				fl.addView(mAdView);
				AdRequest adRequest = new AdRequest.Builder()
						.build();
				mAdView.loadAd(adRequest);
			} catch (Exception e) {

			}

		}

		cameraLayout = (RelativeLayout) findViewById(R.id.cameralayout);
		galleryLayout = (RelativeLayout) findViewById(R.id.gallerylayout);
		viewFilesLayout = (RelativeLayout) findViewById(R.id.viewfileslayout);

		cameraIcon = (ImageView) findViewById(R.id.camera);
		galleryIcon = (ImageView) findViewById(R.id.gallery);
		viewFilesIcon = (ImageView) findViewById(R.id.viewfiles);

		cameraText = (TextView) findViewById(R.id.cameratext);
		galleryText = (TextView) findViewById(R.id.gallerytext);
		viewFilesText = (TextView) findViewById(R.id.viewfilestext);

		// Icons are square at a ninth of the width, 120 px on a 1080 px wide screen.
		cameraIcon.getLayoutParams().width = screenWidth / 9;
		cameraIcon.getLayoutParams().height = screenWidth / 9;
		galleryIcon.getLayoutParams().width = screenWidth / 9;
		galleryIcon.getLayoutParams().height = screenWidth / 9;
		viewFilesIcon.getLayoutParams().width = screenWidth / 9;
		viewFilesIcon.getLayoutParams().height = screenWidth / 9;

		RelativeLayout half = (RelativeLayout) findViewById(R.id.rl_vp_text);
		// Two thirds of the height, 1280 px on a 1920 px tall screen.
		half.getLayoutParams().height = (int) (screenHeight / 1.5f);

		for (int i = 0; i < frameDrawables.length; i++) {
			frameList.add(frameDrawables[i]);
		}

		introPager = (ViewPager) findViewById(R.id.pager);
		// A limit of 4 exceeds the three pages, so every frame page stays in memory once created.
		introPager.setOffscreenPageLimit(4);
		indicator0Button = (Button) findViewById(R.id.intro_indicator_0);
		indicator1Button = (Button) findViewById(R.id.intro_indicator_1);
		indicator2Button = (Button) findViewById(R.id.intro_indicator_2);

		introPager.setAdapter(new FramePagerAdapter(MainActivity.this
				.getApplicationContext()));
		// Marks the first dot before any page change so it matches the pager's initial page.
		setIndicatorSelection(0);

		slideRunnable = new SlideAutoScroller(this);
		// post runs the runnable once on the next pass of the main loop.
		handler.post(slideRunnable);

		introPager.addOnPageChangeListener(new MainPageChangeListener(this));

		// Shrinks to 90 percent about the view centre over 300 ms and back, repeating forever, so
		// one full pulse takes 600 ms.
		pulseAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		pulseAnimation.setDuration(300);
		pulseAnimation.setInterpolator(new LinearInterpolator());
		pulseAnimation.setRepeatCount(Animation.INFINITE);
		pulseAnimation.setRepeatMode(Animation.REVERSE);

		sideView = (RelativeLayout) findViewById(R.id.sideview);
		// The drawer panel takes two thirds of the width, 720 px of 1080.
		sideView.getLayoutParams().width = screenWidth - screenWidth / 3;

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		headerView = (RelativeLayout) findViewById(R.id.headerview);
		headerView.getLayoutParams().height = screenHeight / 3;

		circleImage = (ImageView) findViewById(R.id.circleview);
		circleImage.getLayoutParams().height = screenWidth / 3;
		circleImage.getLayoutParams().width = screenWidth / 3;

		appNameText = (TextView) findViewById(R.id.appNameNav);
		appNameText.setText(getResources().getString(R.string.app_name));

		drawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar);
		// The toggle must be the drawer listener and be synced so the toolbar icon matches the
		// drawer state after creation.
		drawerLayout.setDrawerListener(drawerToggle);
		drawerToggle.setDrawerIndicatorEnabled(true);
		drawerToggle.syncState();

		rightDrawer = (ListView) findViewById(R.id.left_drawer);
		List<NavItem> mNavItems = new ArrayList<NavItem>();
		// Seven entries; their order defines the positions the item click listener receives.
		mNavItems.add(new NavItem("LiveWallpapers", R.drawable.livewallpaper));
		mNavItems.add(new NavItem("Tools", R.drawable.tools));
		mNavItems.add(new NavItem("Suits", R.drawable.suit));
		mNavItems.add(new NavItem("Frames", R.drawable.frames1));
		mNavItems.add(new NavItem("Games", R.drawable.gamepad));
		mNavItems.add(new NavItem("More Apps", R.drawable.moreapps));
		mNavItems.add(new NavItem("Rate Us", R.drawable.rateus));
		NavAdapter adapter = new NavAdapter(this, mNavItems, screenWidth,
				screenHeight);

		rightDrawer.setAdapter(adapter);
		rightDrawer.setOnItemClickListener(new MainDrawerItemClickListener(this));

		// gallery icon state
		StateListDrawable cst = new StateListDrawable();
		// A StateListDrawable picks the first matching state set, so pressed and focused come
		// before the empty default set, which matches every state and must stay last.
		cst.addState(new int[] { android.R.attr.state_pressed },
				getResources().getDrawable(R.drawable.gallerypress));
		cst.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.gallerypress));
		cst.addState(new int[] {},
				getResources().getDrawable(R.drawable.gallery));
		galleryIcon.setBackgroundDrawable(cst);

		// camera icon state
		StateListDrawable gst = new StateListDrawable();
		gst.addState(new int[] { android.R.attr.state_pressed },
				getResources().getDrawable(R.drawable.camerapress));
		gst.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.camerapress));
		gst.addState(new int[] {},
				getResources().getDrawable(R.drawable.camera));
		cameraIcon.setBackgroundDrawable(gst);

		StateListDrawable fst = new StateListDrawable();
		fst.addState(new int[] { android.R.attr.state_pressed },
				getResources().getDrawable(R.drawable.viewfilespress));
		fst.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.viewfilespress));
		fst.addState(new int[] {},
				getResources().getDrawable(R.drawable.viewfiles));
		viewFilesIcon.setBackgroundDrawable(fst);

		// Files go under a folder named by the hello_world string on external storage;
		// java.io.File collapses the doubled separator in this path.
		File sdCard = Environment.getExternalStorageDirectory();
		File dir = new File(sdCard.getAbsolutePath() + File.separator + "/"
				+ getString(R.string.hello_world) + File.separator);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The name is the current time in milliseconds plus the same string, so each init yields a
		// new path, and every later read of imageFile sees that path until init runs again.
		File file = new File(dir, System.currentTimeMillis()
				+ getString(R.string.hello_world) + ".jpg");

		imageFile = file;

		cameraLayout.setOnClickListener(new CameraClickListener(this));

		galleryLayout.setOnClickListener(new GalleryClickListener(this));

		viewFilesLayout.setOnClickListener(new ViewFilesClickListener(this));
	}

	/**
	 * Shows a two-button message; on API 21 and above the material alert theme is requested
	 * explicitly, while older versions use the default theme.
	 */
	protected void no_Internet_Dialouge() {
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new AlertDialog.Builder(this,
					android.R.style.Theme_Material_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(this);
		}
		builder.setMessage("Sorry No Internet Connection please try again later");
		builder.setPositiveButton("Ok", new ExitDialogDismissListener(this));
		builder.setNegativeButton("Cancel", new AltDialogDismissListener(this));
		builder.create();
		builder.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityResultFlag = true;
		Log.e("bool main", activityResultFlag.toString());
		try {
			if (resultCode == RESULT_OK) {

				if (requestCode == 0) {

					activityResultFlag = true;
					Log.e("galleryif", "galleryif");

					// The crop screen's input is the static CropImageData.imageUri, so it is set
					// before the activity is started.
					CropImageData.imageUri = data.getData();
					Intent intent = new Intent(MainActivity.this,
							CropImageActivity.class);
					// CLEAR_TOP reuses a CropImageActivity already in the task and finishes the
					// activities above it; the camera branch below does not pass this flag.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					cropSource = 1;
				}

				else if (requestCode == 1888) {

					if (resultCode == RESULT_OK) {
						activityResultFlag = true;
						Log.e("galleryelse", "galleryelse");

						cropSource = 2;
						// For request 1888 the Uri is built from the imageFile path instead of
						// being taken from the returned intent.
						CropImageData.imageUri = Uri.fromFile(imageFile);
						Log.e("path", CropImageData.imageUri.toString());
						startActivity(new Intent(MainActivity.this,
								CropImageActivity.class));
					}
				}
			}
		} catch (OutOfMemoryError e) {
		}

	}

	@Override
	public void onBackPressed() {
		Log.e("back", "back");

		if (isConnected)
			exit();

		else
			finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The toggle must see configuration changes to keep its icon in step.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		connectionDetector = new NetworkChecker(getApplicationContext());

		isConnected = connectionDetector.isConnectingToInternet();

		setContentView(R.layout.activity_main);

		random = new Random();
		init();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mainmain, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		if (id == R.id.action_rate_us) {
			if (isConnected) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + this.getPackageName())));
			}
		} else if (id == R.id.action_more) {
			if (isConnected) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Opens a store search; the intent is started through the static appContext, which
				// init set to this activity.
				intent.setData(Uri.parse("market://search?q=pub:Sample+Studio"));
				appContext.startActivity(intent);
			}
		} else if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

}
