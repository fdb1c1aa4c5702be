/*
 * Entry splash that decides when to move on to MainActivity. When online, it starts loading an
 * entry interstitial, runs SplashTimerTask every 500 ms and attaches SplashAdListener. When
 * offline, it posts SplashExitRunnable after 2 seconds. openMainActivity starts MainActivity and
 * finishes the splash, so back can't return to it. Screen size and the interstitial are static so
 * other screens can use them.
 */
package com.midevex.photoblender;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends AppCompatActivity {
	
	NetworkChecker connectivity;
	/**
	 * Created with the activity on the UI thread, so it is bound to the main looper and can carry
	 * work back from the timer thread.
	 */
	final Handler handler = new Handler();
	Timer timer;
	TimerTask timerTask;
    int counter = 0;
    public static boolean isOnline ;
    private static Context appContext;
    public static int screenWidth , screenHeight;
    
    public static InterstitialAd interstitialAd;

	// leave the splash screen for the main screen
	void openMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	public void initializeTimerTask() {

		timerTask = new SplashTimerTask(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int sdkVersion = Build.VERSION.SDK_INT;
		
		setContentView(R.layout.splash_screen);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		// Any exception here is swallowed, and then neither the timer nor the delayed exit is
		// scheduled.
		try {
			connectivity = new NetworkChecker(this);
			isOnline = connectivity.isConnectingToInternet();
			appContext = this;
			if (isOnline) {
				
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(getResources().getString(
						R.string.Interstitial_Ad_id_entry));

				AdRequest adRequestInters = null;

				try {

					adRequestInters = new AdRequest.Builder()
							.build();
					
					interstitialAd.loadAd(adRequestInters);

				} catch (Exception e) {
					e.printStackTrace();
				}

				startTimer();

				// The listener is attached after the load request has been made and the timer has
				// started.
				interstitialAd.setAdListener(new SplashAdListener(this));

			} else {
				Handler hndler = new Handler();
				hndler.postDelayed(new SplashExitRunnable(this), 2000L);
			}

		} catch (Exception e) {
		}

	}

	
	/**
	 * Empty on purpose: the back key does nothing while the splash decides where to go.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	public void startTimer() {
		// set a new Timer
		timer = new Timer();

		// initialize the TimerTask's job
		initializeTimerTask();

		// run the TimerTask right away, then every 500ms
		timer.schedule(timerTask, 0L, 500L); 

	}

	
	
}
