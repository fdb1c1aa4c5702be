/*
 * Runnable that moves the splash screen on by calling its openMainActivity when it runs.
 */
package com.midevex.photoblender;

final class SplashExitRunnable implements Runnable {
    final SplashScreen screen;

    SplashExitRunnable(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void run() {
        this.screen.openMainActivity();
    }
}
