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
        this.activity.layout.setDrawingCacheEnabled(true);
        this.activity.layout.buildDrawingCache();
        final Bitmap bitmap = AppState.selectedBitmap = Bitmap.createBitmap(this.activity
                .layout.getDrawingCache());
        this.activity.layout.setDrawingCacheEnabled(false);
        this.activity.finish();
        if (MainActivity.openEditScreen) {
            final Intent intent = new Intent(this.activity, Edit_Screen.class);
            this.activity.startActivity(intent);
            return;
        }
        AppState.cachedBitmap = bitmap;
    }

}
