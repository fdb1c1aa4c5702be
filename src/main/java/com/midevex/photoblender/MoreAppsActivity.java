/*
 * Shows one category of app listings in two side-by-side grids, filled from the static lists
 * leftColumnApps and rightColumnApps. onCreate reads AppState.selectedCategory. If AppState
 * already holds lists for that category, they are copied in and the grids are attached and sized
 * at once. If not, it sets primaryUrl and secondaryUrl and, when online, starts a MoreAppsLoadTask
 * that is handed this activity. A banner ad is added only when a connection is detected.
 */
package com.midevex.photoblender;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midevex.photoblender.navigation.ImageLoaderConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MoreAppsActivity extends AppCompatActivity {

	Toolbar toolbar; 
	
	TextView categoryNameView;
	
	ImageLoaderConfig imageLoaderConfig;
	
	GridView leftGrid, rightGrid;

	MoreAppsAdapter leftAdapter;
	
	MoreAppsSecondAdapter rightAdapter;

	boolean isOnline;

	NetworkChecker connectivity;

	ImageView titleImage;
	
	RelativeLayout dialogLayout;
	
	MoreAppsLoadTask loadTask;
	
	/**
	 * Static, so they outlive this activity and any class can reach them; onCreate clears both
	 * before refilling.
	 */
	public static ArrayList leftColumnApps = new ArrayList();
	public static ArrayList rightColumnApps = new ArrayList();
	
	/**
	 * Feed addresses per category; onCreate copies the pair for the chosen category into
	 * primaryUrl and secondaryUrl.
	 */
	String appsXmlUrl = "http://catalog.example/apps.xml" ;
	String liveWallpaper1Url = "http://catalog.example/lwp1.xml" ;
	String liveWallpaper2Url = "http://catalog.example/lwp2.xml" ;
	String tools2Url = "http://catalog.example/tools2.xml";
	String tools1Url = "http://catalog.example/tools1.xml";
	String photoFrames1Url = "http://catalog.example/pf1.xml";
	String photoFrames2Url = "http://catalog.example/pf2.xml";
	String photoSuits2Url = "http://catalog.example/ps2.xml";
	String photoSuits1Url = "http://catalog.example/ps1.xml";
	String games1Url = "http://catalog.example/gms1.xml" ;
	String games2Url = "http://catalog.example/gms2.xml" ;

	/**
	 * Set only when the chosen category has no cached lists; category 5 sets primaryUrl alone,
	 * leaving secondaryUrl null.
	 */
	String primaryUrl;
	String secondaryUrl;
	
	int screenWidth;
	int screenHeight;
	LinearLayout scrollLayout;
	
	
	
	/**
	 * Gives a two-column grid a fixed height: it measures every adapter item at its natural size,
	 * sums the heights and halves the total. Returns without change when no adapter is set, which
	 * is why callers attach adapters first.
	 */
	public static void getListViewSize(GridView myListView) {
		
	    ListAdapter myListAdapter = myListView.getAdapter();
	    
	    if (myListAdapter == null) { 
	             return; 
	    } 
	    //measure every item to get the total height
	    int totalHeight = 0;
	    for (int size = 0; size < myListAdapter.getCount(); size++) {
	             // A null convertView makes the adapter build a fresh view for each position.
	             View listItem = myListAdapter.getView(size, null, myListView); 
	             listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)); 
	             // UNSPECIFIED specs let each item report its natural height whatever the grid's
	             // width.
	             listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	             listItem.layout(0, 0, listItem.getMeasuredWidth(), listItem.getMeasuredHeight());
	             // A plain 0 is the same spec as makeMeasureSpec(0, UNSPECIFIED), so this repeats
	             // the unconstrained measure.
	             listItem.measure(0, 0);
	             totalHeight += listItem.getMeasuredHeight();
	    } 
	    
	    //apply the measured height to the grid (two items per row)
	    ViewGroup.LayoutParams params = myListView.getLayoutParams(); 
	    // Example: four items of 100 px give (400 + 3) / 2 = 201. An empty adapter gives (0 - 1) /
	    // 2, which integer division truncates to 0.
	    params.height = (totalHeight + (1 * (myListAdapter.getCount() - 1))) / 2; 
	    myListView.setLayoutParams(params);
	    
	    Log.i("height of listItem:", String.valueOf(totalHeight));
	}
	
	/**
	 * super.onBackPressed finishes the screen first; the pending load is then cancelled, with
	 * interruption allowed, so it stops after the user leaves.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (loadTask != null) 
    		loadTask.cancel(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moreapps);
		
		imageLoaderConfig = new ImageLoaderConfig(this);
		
		connectivity=new NetworkChecker(this);
		isOnline = connectivity.isConnectingToInternet();
		
		// Ad setup is wrapped so that any failure here only loses the banner; the spacer above it
		// is first set to 5 dp.
		if (isOnline) {
			try {
				RelativeLayout space = (RelativeLayout) findViewById(R.id.banner_app_spaces);
				space.getLayoutParams().height = AppState.dpToPx(5, this);
				AdView bannerview = new AdView(this);
				bannerview.setAdSize(AdSize.BANNER);
				bannerview.setAdUnitId(getString(R.string.Banner_Ad_id));
				FrameLayout banner_ad = (FrameLayout) findViewById(R.id.banner_app);
				banner_ad.addView(bannerview);
				AdRequest bannerrequest = new AdRequest.Builder().build();
				bannerview.loadAd(bannerrequest);
			} catch (Exception e) {
			}
		}
		
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	     screenWidth = displaymetrics.widthPixels;
	     screenHeight = displaymetrics.heightPixels;
		
		// The overlay starts hidden; a click listener is attached to it regardless.
		dialogLayout = (RelativeLayout)findViewById(R.id.dialodRel);
		
		dialogLayout.setOnClickListener(new MoreAppsNoOpClickListener(this));
		dialogLayout.setVisibility(View.GONE);
		
		titleImage = (ImageView)findViewById(R.id.title_image);
		
		scrollLayout = (LinearLayout)findViewById(R.id.scrollLinear);
		rightGrid = (GridView) findViewById(R.id.gridView2);
		leftGrid = (GridView) findViewById(R.id.gridview1);
		
		
		toolbar = (Toolbar) findViewById(R.id.loadtoolbar);
		toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new MoreAppsCloseClickListener(this));
		
        // The header spans the full width and 1/2.2 of the screen height; a 1920 px tall screen
        // gives 872.
        android.view.ViewGroup.LayoutParams params1 = titleImage.getLayoutParams();
        params1.width = screenWidth;
        params1.height = (int) (screenHeight/2.2);
        
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) scrollLayout.getLayoutParams();
        // The content starts above the header's bottom edge. With 1920 px: 1920/2.2 is about
        // 872.7, and the integer 1920/9 is 213, leaving a top margin of 659.
        params2.setMargins(0, (int) (screenHeight/2.2 - screenHeight/9), 0, 0);
        scrollLayout.setLayoutParams(params2);
        
        
		leftGrid.setOnItemClickListener(new MoreAppsFirstListItemClickListener(this));
		rightGrid.setOnItemClickListener(new MoreAppsSecondListItemClickListener(this));

		categoryNameView = (TextView) findViewById(R.id.categiryName);

		leftAdapter = new MoreAppsAdapter(this);
		rightAdapter = new MoreAppsSecondAdapter(this);
		
		// Needed because the static lists still hold entries from any earlier visit.
		leftColumnApps.clear();
		rightColumnApps.clear();
		
		// Categories 0 to 4 each have two cached lists in AppState, while 5 has a single list. Any
		// other value leaves the grids without adapters and the header image unset.
		switch (AppState.selectedCategory) {
		case 0:
			// A fetch is planned only when both caches are empty. When offline, nothing loads and
			// the grids stay empty. The category name is written only in this branch.
			if (AppState.cat0Primary.size() == 0 && AppState.cat0Secondary.size() == 0) {
				primaryUrl = liveWallpaper1Url;
				secondaryUrl = liveWallpaper2Url;
				categoryNameView.setText("Live Wallpapers");
				if (isOnline) {
					loadTask = new MoreAppsLoadTask(this);
					loadTask.execute();
				}
			} else {
				leftColumnApps.addAll(AppState.cat0Primary);
				rightColumnApps.addAll(AppState.cat0Secondary);
				// Adapters are set after the lists are filled, and sizing runs after that, since
				// getListViewSize needs an adapter.
				leftGrid.setAdapter(leftAdapter);
				rightGrid.setAdapter(rightAdapter);
				getListViewSize(leftGrid);
				getListViewSize(rightGrid);
			}
			titleImage.setImageResource(R.drawable.applivewallpaper);
			break;

		case 1:
			if (AppState.cat1Primary.size() == 0 && AppState.cat1Secondary.size() == 0) {
				// The Tools and Photo Suits categories take their second feed as primary and their
				// first as secondary.
				primaryUrl = tools2Url;
				secondaryUrl = tools1Url;
				categoryNameView.setText("Tools");
				if (isOnline) {
					loadTask = new MoreAppsLoadTask(this);
					loadTask.execute();
				}
			} else {
				leftColumnApps.addAll(AppState.cat1Primary);
				rightColumnApps.addAll(AppState.cat1Secondary);
				leftGrid.setAdapter(leftAdapter);
				rightGrid.setAdapter(rightAdapter);
				
				getListViewSize(leftGrid);
				getListViewSize(rightGrid);
			}
			titleImage.setImageResource(R.drawable.apptools);
			break;
			
		case 2:
			if (AppState.cat2Primary.size() == 0 && AppState.cat2Secondary.size() == 0) {
				primaryUrl = photoSuits2Url;
				secondaryUrl = photoSuits1Url;
				categoryNameView.setText("Photo Suits");
				if (isOnline) {
					loadTask = new MoreAppsLoadTask(this);
					loadTask.execute();
				}
			} else {
				leftColumnApps.addAll(AppState.cat2Primary);
				rightColumnApps.addAll(AppState.cat2Secondary);
				leftGrid.setAdapter(leftAdapter);
				rightGrid.setAdapter(rightAdapter);
				getListViewSize(leftGrid);
				getListViewSize(rightGrid);
			}
			titleImage.setImageResource(R.drawable.appsuits);
			break;
			
		case 3:
			if (AppState.cat3Primary.size() == 0 && AppState.cat3Secondary.size() == 0) {
				primaryUrl = photoFrames1Url;
				secondaryUrl = photoFrames2Url;
				categoryNameView.setText("Photo Frames");
				if (isOnline) {
					loadTask = new MoreAppsLoadTask(this);
					loadTask.execute();
				}
			} else {
				leftColumnApps.addAll(AppState.cat3Primary);
				rightColumnApps.addAll(AppState.cat3Secondary);
				leftGrid.setAdapter(leftAdapter);
				rightGrid.setAdapter(rightAdapter);
				getListViewSize(leftGrid);
				getListViewSize(rightGrid);
				
			}
			titleImage.setImageResource(R.drawable.appphotoframes);
			break;
			
		case 4:
			if (AppState.cat4Primary.size() == 0 && AppState.cat4Secondary.size() == 0) {
				primaryUrl = games1Url;
				secondaryUrl = games2Url;
				categoryNameView.setText("Games");
				if (isOnline) {
					loadTask = new MoreAppsLoadTask(this);
					loadTask.execute();
				}
			
			} else {
				leftColumnApps.addAll(AppState.cat4Primary);
				rightColumnApps.addAll(AppState.cat4Secondary);
				leftGrid.setAdapter(leftAdapter);
				rightGrid.setAdapter(rightAdapter);
				getListViewSize(leftGrid);
				getListViewSize(rightGrid);
				
			}
			titleImage.setImageResource(R.drawable.appgames);
			break;
			
		case 5:
			// The single cached list is split by position; ten apps give four to the left grid and
			// six to the right.
			if (AppState.cat5Apps.size() != 0) {
				// first four apps go to the left grid, the rest to the right one
				for (int j = 0; j < AppState.cat5Apps.size(); j++) {
					if (j < 4) {
						leftColumnApps.add(AppState.cat5Apps.get(j));
					} else {
						rightColumnApps.add(AppState.cat5Apps.get(j));
					}
				}
				leftGrid.setAdapter(leftAdapter);
				rightGrid.setAdapter(rightAdapter);
				
				getListViewSize(leftGrid);
				getListViewSize(rightGrid);
				
				
			} else {
				// Only one feed exists for this category, so secondaryUrl remains null.
				primaryUrl = appsXmlUrl;
				categoryNameView.setText("More Apps");
				if (isOnline) {
					loadTask = new MoreAppsLoadTask(this);
					loadTask.execute();
				}
			}
			titleImage.setImageResource(R.drawable.appmoreapps_select);
			break;
			
		default:
			break;
		}
	}
}
