package com.midevex.photoblender.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the picture fitted to the view and a crop rectangle over it. A touch near an edge or
 * corner of the rectangle resizes it, a touch inside moves it; it always stays on the picture.
 */
public class CropView extends View {
	/** How near to an edge, in px, a touch must land to drag that edge. */
	final float edgeSlop;
	Bitmap bitmap;
	/** Where the fitted picture is drawn, in view coordinates. */
	final RectF imageRect = new RectF();
	/** The crop rectangle, in view coordinates. */
	final RectF cropRect = new RectF();
	/** The crop rectangle and the touch point when the current touch began. */
	final RectF startRect = new RectF();
	float downX, downY;
	/** What the current touch drags: some edges, or the whole rectangle. */
	boolean left, top, right, bottom, moving;
	final Paint paint = new Paint();

	public CropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		edgeSlop = 24 * getResources().getDisplayMetrics().density;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(edgeSlop / 8);
		paint.setColor(Color.WHITE);
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		fit();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/** Centres the picture at the largest size that fits; the crop rectangle starts as all of it. */
	void fit() {
		if (bitmap == null || getWidth() == 0 || getHeight() == 0)
			return;
		float scale = Math.min((float) getWidth() / bitmap.getWidth(),
				(float) getHeight() / bitmap.getHeight());
		float w = bitmap.getWidth() * scale;
		float h = bitmap.getHeight() * scale;
		imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2,
				(getHeight() + h) / 2);
		cropRect.set(imageRect);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null)
			return;
		canvas.drawBitmap(bitmap, null, imageRect, null);
		canvas.drawRect(cropRect, paint);
	}

	static float clamp(float v, float min, float max) {
		return Math.max(min, Math.min(v, max));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = x;
			downY = y;
			startRect.set(cropRect);
			boolean alongY = y > cropRect.top - edgeSlop && y < cropRect.bottom + edgeSlop;
			boolean alongX = x > cropRect.left - edgeSlop && x < cropRect.right + edgeSlop;
			left = alongY && Math.abs(x - cropRect.left) < edgeSlop;
			right = alongY && !left && Math.abs(x - cropRect.right) < edgeSlop;
			top = alongX && Math.abs(y - cropRect.top) < edgeSlop;
			bottom = alongX && !top && Math.abs(y - cropRect.bottom) < edgeSlop;
			moving = !(left || right || top || bottom) && cropRect.contains(x, y);
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dx = x - downX;
			float dy = y - downY;
			// An edge stops at the picture's border and at two slops from the opposite edge.
			float min = 2 * edgeSlop;
			if (moving) {
				dx = clamp(dx, imageRect.left - startRect.left, imageRect.right - startRect.right);
				dy = clamp(dy, imageRect.top - startRect.top, imageRect.bottom - startRect.bottom);
				cropRect.set(startRect);
				cropRect.offset(dx, dy);
			}
			if (left)
				cropRect.left = clamp(startRect.left + dx, imageRect.left, cropRect.right - min);
			if (right)
				cropRect.right = clamp(startRect.right + dx, cropRect.left + min, imageRect.right);
			if (top)
				cropRect.top = clamp(startRect.top + dy, imageRect.top, cropRect.bottom - min);
			if (bottom)
				cropRect.bottom = clamp(startRect.bottom + dy, cropRect.top + min, imageRect.bottom);
			invalidate();
		}
		return true;
	}

	/** The picture cut to the crop rectangle, in the picture's own pixels. */
	public Bitmap getCroppedBitmap() {
		float scale = bitmap.getWidth() / imageRect.width();
		int l = Math.round((cropRect.left - imageRect.left) * scale);
		int t = Math.round((cropRect.top - imageRect.top) * scale);
		int r = Math.min(bitmap.getWidth(), Math.round((cropRect.right - imageRect.left) * scale));
		int b = Math.min(bitmap.getHeight(), Math.round((cropRect.bottom - imageRect.top) * scale));
		return Bitmap.createBitmap(bitmap, l, t, r - l, b - t);
	}
}
