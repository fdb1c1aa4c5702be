/*
 * Timer-thread tick that increments the splash screen's counter and posts a SplashTickRunnable to
 * the screen's handler for the UI-side check.
 */
package com.midevex.photoblender;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask {
    final SplashScreen screen;

    SplashTimerTask(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void run() {
        this.screen.counter++;
        this.screen.handler.post(new SplashTickRunnable(this));
    }
}
