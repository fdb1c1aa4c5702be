/*
 * One UI-thread tick of the splash wait, posted by SplashTimerTask. Once the interstitial is
 * loaded it is shown; once the counter passes 14 the wait gives up and opens the main activity.
 * Either case stops the timer. Otherwise the tick only logs and waits for the next one.
 */
package com.midevex.photoblender;

import android.util.Log;

final class SplashTickRunnable implements Runnable {
    final SplashTimerTask task;

    SplashTickRunnable(SplashTimerTask timerTask) {
        this.task = timerTask;
    }

    @Override
    public final void run() {
        if (SplashScreen.interstitialAd.isLoaded()) {
            SplashScreen.interstitialAd.show();
            if (task.screen.timer != null) {
                task.screen.timer.cancel();
                task.screen.timer = null;
                task.screen.timerTask.cancel();
            }
        } else if (task.screen.counter > 14) {
            // Stop waiting for the ad once the tick limit is passed
            Log.e("splash", "hello world else if" + task.screen.counter);
            if (task.screen.timer != null) {
                task.screen.timer.cancel();
                task.screen.timer = null;
                task.screen.timerTask.cancel();
            }
            task.screen.openMainActivity();
        } else {
            Log.e("splash", "hello world else else" + task.screen.counter);
        }
    }
}
