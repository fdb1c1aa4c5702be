/*
 * Interstitial ad callbacks for the splash screen. Closing the ad clears the static interstitialAd
 * reference and calls SplashScreen.openMainActivity. Loading only passes on to the base class.
 */
package com.midevex.photoblender;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class SplashAdListener extends AdListener {
    final SplashScreen screen;

    SplashAdListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void onAdClosed() {
        Log.e(" Ad loading ", "  ========   Splashscreen  ===========   ");
        SplashScreen.interstitialAd = null;
        this.screen.openMainActivity();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }
}
