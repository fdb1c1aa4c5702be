/*
 * Captures SecondActivity's galleryLayout as a bitmap by rendering its drawing cache, stores it in
 * AppState.selectedBitmap, and closes the screen. If MainActivity.activityResultFlag is set, it
 * then opens Edit_Screen. Otherwise it also keeps the bitmap in AppState.cachedBitmap.
 */
package com.midevex.photoblender;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

final class SaveImageClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SaveImageClickListener(SecondActivity secondAct) {
        this.activity = secondAct;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.galleryLayout.setDrawingCacheEnabled(true);
        this.activity.galleryLayout.buildDrawingCache();
        final Bitmap bitmap = AppState.selectedBitmap = Bitmap.createBitmap(this.activity
                .galleryLayout.getDrawingCache());
        this.activity.galleryLayout.setDrawingCacheEnabled(false);
        // Because this screen finishes first, going back from Edit_Screen does not return to it.
        this.activity.finish();
        if (MainActivity.activityResultFlag) {
            final Intent intent = new Intent(this.activity, Edit_Screen.class);
            this.activity.startActivity(intent);
            return;
        }
        AppState.cachedBitmap = bitmap;
    }

}
