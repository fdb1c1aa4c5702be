/*
 * Gallery of saved images. It lists the .jpg files in a folder named after the app on external
 * storage, wraps each path in an ImageItem and shows them through ImageGridAdapter with Universal
 * Image Loader. onCreate configures the global loader, builds the list and creates the adapter.
 * onResume rescans into the same items list and notifies the adapter, so coming back shows added
 * or removed files. Because onResume also follows onCreate, the folder is scanned twice on first
 * launch. A text line replaces the grid when there are no files.
 */
package com.midevex.photoblender;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

public class ViewFiles1 extends AppCompatActivity
{
   
    int screenWidth,screenHeight;
    GridView imageGrid;
    TextView emptyText;
    ImageLoader imageLoader; 
    private ImageGridAdapter gridAdapter;
    /**
     * Both lists are cleared and refilled in place rather than replaced. The same items object is
     * passed to the adapter, and onResume refreshes it before notifyDataSetChanged.
     */
    ArrayList imagePaths = new ArrayList();
    ArrayList items = new ArrayList();
    File imageDir;
    int sdkVersion;
    
    Boolean isOnline = false;
    NetworkChecker connectivity;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
       
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewfiles1);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
        
        connectivity = new NetworkChecker(
				getApplicationContext());
		isOnline = connectivity.isConnectingToInternet();
       
        sdkVersion = Build.VERSION.SDK_INT;
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar11);
        toolbar.setTitle("View Files");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new ViewFilesBackListener(this));
        imageGrid = (GridView)findViewById(R.id.gridView11);
        emptyText = (TextView)findViewById(R.id.emptytext);
        
        // ImageLoader is a process-wide singleton; the configuration below is applied to that
        // shared instance.
        imageLoader = ImageLoader.getInstance();
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_stub)
				.showImageOnFail(R.drawable.ic_launcher)
				.showImageOnLoading(R.drawable.ic_stub)
                
				.cacheInMemory(true).cacheOnDisk(true)
				.build();
		// The memory and disk caches are 52428800 bytes each, which is 50 × 1024 × 1024, or 50
		// MiB. Up to five images load at once.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).defaultDisplayImageOptions(defaultOptions)
				.memoryCacheSize(52428800)
				.diskCacheSize(52428800)
				.threadPoolSize(5)
				.writeDebugLogs().build();
		imageLoader.init(config);
		
		imagePaths.clear();
		// Path is the external storage root, then "/", then the app_name string.
		imageDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/"
				+ getString(R.string.app_name));

		// A missing folder, or list() returning null, leaves the list empty. The ".jpg" match is
		// case-sensitive, so ".JPG" or ".jpeg" files are skipped.
		if (imageDir.isDirectory()) {
			String files[] = imageDir.list();
			for (int i = 0; files != null && i < files.length; i++) {
				if (files[i].endsWith(".jpg")) {
					imagePaths.add(imageDir.toString() + "/" + files[i]);
				}
			}
		}
		
		items.clear();
		for (int i = 0; i < imagePaths.size(); i++) {
			ImageItem item = new ImageItem();
			item.imagePath = (String) imagePaths.get(i);
			items.add(item);
		}
		// The empty-state text and the grid are never visible together.
		if (items.size() > 0) {
			imageGrid.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		} else {
			imageGrid.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText("No saved images");
		}
		// The adapter gets the screen size along with the shared loader.
		gridAdapter = new ImageGridAdapter(ViewFiles1.this, items,
				imageLoader, screenWidth, screenHeight);
		imageGrid.setAdapter(gridAdapter);
		imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
		
		//ADS LOAD
		
		if (isOnline) {
			try {
				
				AdView bannerview = new AdView(this);
				bannerview.setAdSize(AdSize.BANNER);
				bannerview.setAdUnitId(getString(R.string.Banner_Ad_id));
				FrameLayout banner_ad = (FrameLayout) findViewById(R.id.banner);
				banner_ad.addView(bannerview);
				AdRequest adRequest = new AdRequest.Builder().build();
				bannerview.loadAd(adRequest);
			} catch (Exception e) {
			}
		}
		
    }

    @Override
	public void onResume() {
		super.onResume();
		
		
		
		// Repeats the onCreate scan so files saved or deleted elsewhere appear on return.
		imagePaths.clear();
		imageDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/"
				+ getString(R.string.app_name));

		if (imageDir.isDirectory()) {
			String files[] = imageDir.list();
			for (int i = 0; files != null && i < files.length; i++) {
				if (files[i].endsWith(".jpg")) {
					imagePaths.add(imageDir.toString() + "/" + files[i]);
				}
			}
		}
		
		items.clear();
		for (int i = 0; i < imagePaths.size(); i++) {
			ImageItem item = new ImageItem();
			item.imagePath = (String) imagePaths.get(i);
			items.add(item);
		}

		// Notified after the refill, so the grid redraws from the updated items object.
		gridAdapter.notifyDataSetChanged();

		if (items.size() > 0) {
			imageGrid.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		} else {
			imageGrid.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText("No saved images");
		}
		
		
	}

    
}
