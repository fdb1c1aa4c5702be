package com.midevex.photoblender;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A movable picture in the edit area with a delete control at its top left corner.
 */
public class ClipArt2 extends RelativeLayout {

	/** The image of the current clip art, the one that new text replaces. */
	static ImageView currentImage;

	boolean locked;
	RelativeLayout parentLayout;
	View clipArtView;
	ImageView deleteButton;

	ClipArt2(Edit_Screen editScreen, Bitmap bitmap) {
		super(editScreen);
		clipArtView = this;
		int corner = AppState.dpToPx(12, editScreen);

		ImageView image = new ImageView(editScreen);
		image.setImageBitmap(bitmap);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageParams.setMargins(corner, corner, corner, corner);
		addView(image, imageParams);

		deleteButton = new ImageView(editScreen);
		deleteButton.setImageResource(R.drawable.delete);
		addView(deleteButton, new RelativeLayout.LayoutParams(2 * corner, 2 * corner));
		deleteButton.setOnClickListener(new ClipArtRemover(this));

		// DragTouchListener needs RelativeLayout params, as in the edit area.
		setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setOnTouchListener(new DragTouchListener(editScreen));
		currentImage = image;
	}

	static void change(Bitmap bitmap) {
		currentImage.setImageBitmap(bitmap);
	}

	/** Hides the delete controls of every clip art in the edit area. */
	static void disableAll() {
		for (int i = 0; i < Edit_Screen.editLayout.getChildCount(); i++) {
			View child = Edit_Screen.editLayout.getChildAt(i);
			if (child instanceof ClipArt2)
				((ClipArt2) child).deleteButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = super.dispatchTouchEvent(event);
		// Shown after dispatch, so a touch on the hidden control does not delete.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			deleteButton.setVisibility(View.VISIBLE);
		return handled;
	}
}
