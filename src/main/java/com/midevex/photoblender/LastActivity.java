/*
 * Shows a just-saved image and lets the user share it, set it as wallpaper or delete it. onCreate
 * reads the image path from the launching intent, decodes it into a bitmap and builds the share
 * grid from installed apps that accept an image send, with a fixed "More" entry kept last. The
 * banner ad and the app grid are shown only when NetworkChecker reports a connection. A delayed
 * runnable is posted one second after setup, and the menu handlers reuse the same bitmap and path
 * fields.
 */
package com.midevex.photoblender;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midevex.photoblender.navigation.ImageLoaderConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LastActivity extends AppCompatActivity{

	TextView shareToAppsText,moreAppsText;
	ShareAppAdapter shareAdapter;
	GridView shareGrid,appGrid;
	AppGridAdapter appGridAdapter;
	RelativeLayout imageLayout;
	Handler handler=new Handler();
	NetworkChecker networkChecker;
	File imageFile;
	ImageView savedImage;
	/**
	 * appNames and appIconIds are parallel lists, so index x of one matches index x of the other;
	 * shareTargets holds the ShareAppInfo entries handed to the share grid adapter.
	 */
	ArrayList shareTargets,appNames,appIconIds;
	ImageLoaderConfig imageHelper;
	/**
	 * Static, so every instance shares these values; onCreate overwrites them with the current
	 * display size.
	 */
	static int screenWidth,screenHeight;
	public  int pendingIndex=0;
	String finalImagePath;
	boolean savedFlag=false;
	Bitmap bitmap;
	Context context;
	int shareLimit =0;
	AlertDialog.Builder deleteDialogBuilder;
	private Toolbar toolbar;
	Boolean isConnected=false;

	/**
	 * Utility method to calculate
	 * ListView size
	 **/
	public static void getListViewSize(GridView appGrid) {
		// With no adapter the grid's height is left unchanged.
		ListAdapter listAdapter = appGrid.getAdapter();
		int totalHeight = 0;
		if (listAdapter != null) {
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, appGrid);
				listItem.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				listItem.measure(View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
						.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				listItem.layout(0, 0, listItem.getMeasuredWidth(),
						listItem.getMeasuredHeight());
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}

			int padding = 1;
			ViewGroup.LayoutParams params = appGrid.getLayoutParams();

			// Item heights are summed, one pixel is added per gap, and the result is halved; six
			// items of 100 px give (600 + 5) / 2 = 302 after integer division.
			params.height = ((totalHeight + (padding * (listAdapter.getCount() - 1))) / 2);
			appGrid.setLayoutParams(params);
			Log.i("height of listItem:", String.valueOf(totalHeight));
		}
	}

	/**
	 * Built in the field initializer, so it exists before onCreate posts it on the handler.
	 */
	final Runnable delayedRunnable = new DelayedTask(this);


	public void deleteImageFromGallery(){

		String[] projection = { MediaStore.Images.Media._ID };

// Match on the file path
		String selection = MediaStore.Images.Media.DATA + " = ?";
		// The lookup matches the exact path string the intent supplied, so a path stored
		// differently in MediaStore finds nothing and nothing is deleted.
		String[] selectionArgs = { finalImagePath };

// Query for the ID of the media matching the file path
		Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver contentResolver = getContentResolver();
		Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
		// Only the first matching row is deleted; with no match the query is just closed.
		if (c.moveToFirst()) {
			// We found the ID; delete the item via the content provider
			long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
			Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
			contentResolver.delete(deleteUri, null, null);
		}
		c.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Locking to portrait keeps the screen sizes read below valid for the layout.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		setContentView(R.layout.screen_last_low_device);
		context=this;
		networkChecker=new NetworkChecker(this);
		isConnected=networkChecker.isConnectingToInternet();
		if(isConnected) {
			try {
				((RelativeLayout) findViewById(R.id.bannerplace)).getLayoutParams().height = AppState.dpToPx(5, context);
				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_id));
				((FrameLayout) findViewById(R.id.banner)).addView(adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			} catch (Exception e) {

			}
		}
		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;

		savedImage =(ImageView)findViewById(R.id.saved_image);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		appIconIds = new ArrayList();
		appNames = new ArrayList();
		shareTargets=new ArrayList();
		toolbar.setTitle("Share");
		shareToAppsText=(TextView)findViewById(R.id.share_to_apps_text);
		shareToAppsText.setText("Share To Apps:");
		toolbar.setTitleTextColor(0xffffffff);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new LastCloseListener(this));
		appGrid=(GridView)findViewById(R.id.appgrid);
		moreAppsText=(TextView)findViewById(R.id.moreappstext);
		if(isConnected){
			appGrid.setVisibility(View.VISIBLE);
			moreAppsText.setText("More Apps");
		}

		// The runnable fires about one second after onCreate, whether or not the device is online.
		handler.postDelayed(delayedRunnable, 1000);

		appGrid.setOnItemClickListener(new AppItemClickListener(this));
		shareGrid=(GridView) findViewById(R.id.share_grid);
		imageLayout=(RelativeLayout)findViewById(R.id.image_layout);
		imageLayout.getLayoutParams().width=screenWidth;
		// The preview area takes the full width and height / 2.3; on a 1920 px screen that is 834
		// px after truncation.
		imageLayout.getLayoutParams().height=(int)(screenHeight/2.3);


		// Both extras are read with getExtras(), so the launching intent has to carry a bundle.
		savedFlag=getIntent().getExtras().getBoolean("saved",false);
		savedImage.getLayoutParams().width=screenWidth/2;
		finalImagePath=getIntent().getExtras().getString("final_image_path");
		bitmap= BitmapFactory.decodeFile(finalImagePath);
		savedImage.setImageBitmap(bitmap);
		ShareAppInfo shareAppInfo=new ShareAppInfo(this);
		shareAppInfo.setAppName("More");
		shareAppInfo.setIcon(R.drawable.share_all);
		// The "More" entry is added first, and every matched app is then inserted just before it,
		// so it always stays last.
		shareTargets.add(shareAppInfo);
		appNames.add("Pinterest");
		appNames.add("Faceboook");
		appNames.add("Linked-In");
		appNames.add("WhatsApp");
		appNames.add("Instagram");
		appNames.add("Google+");

		appIconIds.add(R.drawable.share_pinterest);
		appIconIds.add(R.drawable.share_fb);
		appIconIds.add(R.drawable.share_linkedin);
		appIconIds.add(R.drawable.share_whatsup);
		appIconIds.add(R.drawable.share_instagram);
		appIconIds.add(R.drawable.share_google);

		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		Uri uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/drawable/nscrollimage1");
		i.setType("image/*");
		i.putExtra(Intent.EXTRA_STREAM, uri);
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(i, 0);


		for(int x=0;x<appNames.size();x++) {
			for (ResolveInfo resolveInfo : list) {
				// A match is a case-insensitive label prefix, so "WhatsApp Business" also matches
				// "WhatsApp", and several activities from one app can each add an entry.
				if(resolveInfo.activityInfo.loadLabel(getPackageManager()).toString().toLowerCase().startsWith(appNames.get(x).toString().toLowerCase())) {
					shareAppInfo = new ShareAppInfo(this);
					shareAppInfo.setAppName(resolveInfo.activityInfo.loadLabel(getPackageManager()).toString());
					shareAppInfo.setPackName(resolveInfo.activityInfo.packageName);
					// The icon comes from this app's own drawables at the same index as the
					// matched name, not from the target app.
					shareAppInfo.setIcon((Integer) appIconIds.get(x));
					shareTargets.add(shareTargets.size() - 1, shareAppInfo);
				}
			}
			// The limit is checked only after all activities for a name are scanned, so the loop
			// stops once at least six entries, not counting "More", have been collected.
			if((shareTargets.size()-1)>=6){
				break;
			}
		}
		shareAdapter=new ShareAppAdapter(this, getApplicationContext(), shareTargets);
		shareGrid.setAdapter(shareAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.final_screen_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_delete) {


			deleteDialogBuilder=new AlertDialog.Builder(this);
			deleteDialogBuilder.setTitle("Are You Sure You Want To Delete This Photo..?");
			// The actual deletion is left to DeleteConfirmListener; Cancel hands off to
			// DialogDismissListener.
			deleteDialogBuilder.setPositiveButton("OK",new DeleteConfirmListener(this));
			deleteDialogBuilder.setNegativeButton("Cancel",new DialogDismissListener(this));
			AlertDialog alertDialog=deleteDialogBuilder.create();
			alertDialog.show();
			return true;
		}else if(id==R.id.action_setwall){
			WallpaperManager myWallpaperManager
					 = WallpaperManager.getInstance(getApplicationContext());
			try {
				// The bitmap is scaled to the screen minus 10 px on each side; on 1080x1920 that
				// gives 1070x1910, ignoring the image's own aspect ratio.
				myWallpaperManager.setBitmap(Bitmap.createScaledBitmap(bitmap,screenWidth-10,screenHeight-10,true));
				Toast.makeText(context,"Updated wallpaper successfully",Toast.LENGTH_SHORT).show();

			}
			catch(IOException e){
				e.printStackTrace();
				Log.i("Erorr","--->"+e.getMessage());

				Toast.makeText(context,"Not Update wallpaper",Toast.LENGTH_SHORT).show();
			}
		}

		// Every item is reported as handled, including ones neither branch recognises.
		return true;
	}

}
