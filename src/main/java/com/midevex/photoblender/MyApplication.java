/*
 * Sets up mobile ads and Flurry analytics once per process, before any activity starts. Any Flurry
 * error is swallowed so analytics can't stop launch. super.onCreate runs last.
 */
package com.midevex.photoblender;

import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {
	
	@Override
	public void onCreate() {
		// Preload the AsyncTask class.
		try {
			// Forces AsyncTask's static setup to run here on the main thread, the thread
			// Application.onCreate is called on; a failure is ignored.
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
			// ignored
		}
		
		MobileAds.initialize(getApplicationContext(), getString(R.string.App_id));
		try {
		FlurryAgent.init(MyApplication.this, getString(R.string.Flurry_id));
		
		// Session continuation is 10 ms, and the session listener receives this application.
		new FlurryAgent.Builder()
		.withLogEnabled(true)
		.withCaptureUncaughtExceptions(true)
		.withContinueSessionMillis(10L)
		.withLogEnabled(true)
		.withListener(new FlurrySessionListener(this))
		.build(this, getString(R.string.Flurry_id));
		} catch (Throwable ignore) {
		
		}
		
		super.onCreate();
	}

}
