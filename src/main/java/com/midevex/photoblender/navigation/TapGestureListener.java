/*
 * Gesture listener that reports every single tap up as handled, which makes
 * GestureDetector.onTouchEvent return true for taps.
 */
package com.midevex.photoblender.navigation;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
	final RecyclerTouchListener touchHandler;
	TapGestureListener(RecyclerTouchListener touchHandler){this.touchHandler=touchHandler;}	    

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
