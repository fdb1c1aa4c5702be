/*
 * Flip screen that shows a bitmap from AppState in the static savedImage view. The camera capture
 * is used when present and flagged, otherwise the gallery bitmap. Button areas are wired to flip,
 * save and cancel listeners that receive this activity. flip produces mirrored copies. Both the
 * back key and the toolbar's navigation icon go through exitdialog, so leaving always asks first.
 * A banner ad appears only when a connection is detected.
 */
package com.midevex.photoblender;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SecondActivity extends AppCompatActivity {
	
	RelativeLayout galleryLayout;
	/**
	 * Static, so shared by every instance and re-evaluated in each onCreate.
	 */
	static boolean isOnline = false ;
	static NetworkChecker connectivity;
	/**
	 * Public and static, so other classes can reach the displayed image without a reference to
	 * this activity.
	 */
	public static ImageView savedImage;
	ImageView flipVerticalImage,flipHorizontalImage,cancelImage,doneImage;
	Toolbar toolbar;
	/**
	 * Width and height stay 0 until onCreate reads the display metrics.
	 */
	int screenWidth,screenHeight,cachedIndex = 0;

	/**
	 * Returns a mirrored copy built with a scale matrix: -1 on the y axis for vertical, -1 on the
	 * x axis for horizontal. Any other direction, including null, returns the input unchanged.
	 */
	public static Bitmap flip(Bitmap src, FlipDirection type) {
		Matrix matrix = new Matrix();

		if (type == FlipDirection.VERTICAL) {
			matrix.preScale(1.0f, -1.0f);
		} else if (type == FlipDirection.HORIZONTAL) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return src;
		}

		// createBitmap shifts the mirrored result back to the origin, so the copy keeps the
		// source's width and height. Filtering is on; the source bitmap is left to the caller.
		src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true); 

		
		
		return src;
	}
	
	

	/**
	 * Builds a yes/no confirmation dialog; both button listeners receive this activity.
	 */
	protected void exitdialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				SecondActivity.this);

		// set title
		alertDialogBuilder.setTitle("Are you sure do u want to close ?");

		// set buttons
		alertDialogBuilder
				.setPositiveButton("Yes", new ExitConfirmListener(this))
				.setNegativeButton("No", new ExitCancelListener(this));

		// show alert
		alertDialogBuilder.show();
	}

	@Override
	public void onBackPressed() {

		// Replaces the default finish with a confirmation, so back alone never closes the screen.
		exitdialog();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The application context is used so the static checker doesn't hold this activity.
		connectivity = new NetworkChecker(getApplicationContext());
		isOnline = connectivity.isConnectingToInternet();
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// Layout must be set before any of the findViewById calls below.
		setContentView(R.layout.second);
		
		if (isOnline) {
			try {
				RelativeLayout space = (RelativeLayout) findViewById(R.id.bannersecond_spaces);
				space.getLayoutParams().height = AppState.dpToPx(5, this);
				AdView bannerview = new AdView(this);
				bannerview.setAdSize(AdSize.BANNER);
				bannerview.setAdUnitId(getString(R.string.Banner_Ad_id));
				FrameLayout banner_ad = (FrameLayout) findViewById(R.id.bannersecond);
				banner_ad.addView(bannerview);
				AdRequest bannerrequest = new AdRequest.Builder().build();
				bannerview.loadAd(bannerrequest);
			} catch (Exception e) {
			}
		}

		
		toolbar=(Toolbar)findViewById(R.id.toolbar2);
		toolbar.setTitle("Flip");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ExitDialogClickListener(this));
		
		Log.e("width", screenWidth+"");
		Log.e("height", screenHeight+"");
		
		galleryLayout = (RelativeLayout) findViewById(R.id.galleryimagelayout_main);
		savedImage = (ImageView) findViewById(R.id.savedimage);
		flipVerticalImage = (ImageView) findViewById(R.id.imgflipv);
		flipHorizontalImage = (ImageView) findViewById(R.id.imgfliph);
		cancelImage = (ImageView) findViewById(R.id.imgcancel);
		doneImage = (ImageView) findViewById(R.id.imgdone);
		
		// Each icon is a square of one tenth of the screen width; 1080 px gives 108 px.
		flipVerticalImage.getLayoutParams().width= screenWidth/10;
		flipVerticalImage.getLayoutParams().height = screenWidth/10;
		
		
		flipHorizontalImage.getLayoutParams().width= screenWidth/10;
		flipHorizontalImage.getLayoutParams().height = screenWidth/10;
		
		cancelImage.getLayoutParams().width= screenWidth/10;
		cancelImage.getLayoutParams().height = screenWidth/10;
		
		doneImage.getLayoutParams().width= screenWidth/10;
		doneImage.getLayoutParams().height = screenWidth/10;
		
		// AppState.cameraBitmap is shown only when it is non-null and MainActivity.pendingCapture
		// is set; otherwise AppState.galleryBitmap is shown. Any exception leaves the view empty
		// instead of crashing the screen.
		try {
			if (AppState.cameraBitmap != null && MainActivity.pendingCapture) {
				Log.e("bbbbiiiiitmap",AppState.cameraBitmap.getHeight()+"");
					savedImage.setImageBitmap(AppState.cameraBitmap);
				
			} else {
					savedImage.setImageBitmap(AppState.galleryBitmap);
					
			}
		} catch (Exception e) {
		}

		
		// Clicks are taken on the surrounding layouts, so the whole area around each icon
		// responds.
		RelativeLayout l1 = (RelativeLayout) findViewById(R.id.layoutflipv);
		l1.setOnClickListener(new FlipVerticalListener(this));

		RelativeLayout l2 = (RelativeLayout) findViewById(R.id.layoutfliph);
		l2.setOnClickListener(new FlipHorizontalListener(this));
		
        RelativeLayout l = (RelativeLayout) findViewById(R.id.layoutdone);
		l.setOnClickListener(new SaveImageClickListener(this));
        
        RelativeLayout l3 = (RelativeLayout) findViewById(R.id.layoutcancel);
		l3.setOnClickListener(new BackClickListener(this));
		
		
	}
}
