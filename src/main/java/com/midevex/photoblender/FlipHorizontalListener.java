/*
 * Flips the picture in SecondActivity's static savedImage view with FlipDirection.HORIZONTAL. It
 * reads the view's current bitmap and puts the flipped result back into the same view.
 */
package com.midevex.photoblender;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

final class FlipHorizontalListener implements View.OnClickListener {
    final SecondActivity activity;

    FlipHorizontalListener(SecondActivity secondAct) {
        this.activity = secondAct;
    }

    @Override
    public final void onClick(View view) {
        // The drawable must be a BitmapDrawable for this cast. Repeated clicks flip the bitmap
        // that is already flipped, so two clicks restore the original.
        Bitmap bitmap = ((BitmapDrawable) SecondActivity.savedImage.getDrawable()).getBitmap();
        SecondActivity.savedImage.setImageBitmap(SecondActivity.flip(bitmap, FlipDirection.HORIZONTAL));
    }
}
