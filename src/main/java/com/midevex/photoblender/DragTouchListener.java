/*
 * Lets a view be dragged with a finger by rewriting its RelativeLayout margins from raw screen
 * coordinates. The grab offset lives in fields of the shared Edit_Screen instance: it is written
 * on down and up and read on move. Each event ends by invalidating the static
 * Edit_Screen.canvasView and consuming the event.
 */
package com.midevex.photoblender;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class DragTouchListener implements View.OnTouchListener {
    final Edit_Screen screen;

    DragTouchListener( final Edit_Screen screen) {

        this.screen = screen;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        final int touchx = (int) event.getRawX();
        final int touchy = (int) event.getRawY();

        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) v.getLayoutParams();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

        case MotionEvent.ACTION_DOWN:

            // Stores the finger's distance from the view's top-left so the view doesn't jump to
            // the finger; touch x 300 with leftMargin 100 gives offset 200.
            screen.dragOffsetX = touchx - lParams.leftMargin;
            screen.dragOffsetY = touchy - lParams.topMargin;

            break;

        case MotionEvent.ACTION_UP:
            screen.dragOffsetX = touchx - lParams.leftMargin;
            screen.dragOffsetY = touchy - lParams.topMargin;

            break;

        case MotionEvent.ACTION_MOVE:
            // New margin is touch minus offset; with offset 200, a finger at 350 puts leftMargin
            // at 150.
            lParams.leftMargin = touchx - screen.dragOffsetX;
            lParams.topMargin = touchy - screen.dragOffsetY;
            // Negative right and bottom margins let the view reach past the parent's right and
            // bottom edges rather than being squeezed there.
            lParams.rightMargin = -250;
            lParams.bottomMargin = -250;
            v.setLayoutParams(lParams);
            break;

        case MotionEvent.ACTION_POINTER_UP:
            // A non-primary finger lifting clears the stored second pointer.
            screen.secondPointer = null;
            break;

        default:
            break;

        }

        Edit_Screen.canvasView.invalidate();
        
        // Returning true consumes the gesture, so later MOVE and UP events keep arriving at this
        // listener.
        return true;

    }
}
