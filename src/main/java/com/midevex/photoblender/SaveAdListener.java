/*
 * Ad callbacks for the save flow: closing the ad carries on with the edit screen's startintent,
 * while loading only runs the default behaviour.
 */
package com.midevex.photoblender;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class SaveAdListener extends AdListener {
	final Edit_Screen editScreen;
	SaveAdListener(Edit_Screen editScreen){this.editScreen=editScreen;}
	   @Override
        public final void onAdClosed() {
            Log.e(" Ad loading ",
                    "  ========   Splashscreen  ===========   ");
             editScreen.startintent();
        }

	   @Override
        public final void onAdLoaded() {

            super.onAdLoaded();

        }
}
