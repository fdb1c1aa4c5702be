/*
 * Turns single taps on RecyclerView children into OnItemClickListener calls. Every intercepted
 * touch is fed to a GestureDetector, and when it reports a tap up over a child, the listener gets
 * that child and its position.
 */
package com.midevex.photoblender.navigation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private   GestureDetector gestureDetector;
    private  OnItemClickListener listener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {

        this.listener = listener;

        gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        if (childView != null && listener != null && gestureDetector.onTouchEvent(e))         
            listener.onClick(childView, rv.getChildPosition(childView));
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and its
        // children still receive the touch.
        return false;
    }

	@Override
	public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
	@Override
	public final void onTouchEvent(RecyclerView rv, MotionEvent e) { } 
}
