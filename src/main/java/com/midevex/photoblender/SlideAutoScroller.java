package com.midevex.photoblender;

/**
 * Moves the main screen's slider on by one page every few seconds, from the last page back to the
 * first. MainActivity.nextPage holds the page to show next.
 */
final class SlideAutoScroller implements Runnable {
    final MainActivity activity;

    SlideAutoScroller(MainActivity main) {
        this.activity = main;
    }

    @Override
    public final void run() {
        if (this.activity.nextPage >= MainActivity.frameDrawables.length) {
            this.activity.nextPage = 0;
        }
        this.activity.introPager.setCurrentItem(this.activity.nextPage++, true);
        this.activity.handler.postDelayed(this, 3000L);
    }
}
