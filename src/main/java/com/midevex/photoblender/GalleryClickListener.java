/*
 * Opens GalleryActivity from MainActivity after setting the static pendingCapture flag to false;
 * CameraClickListener sets that flag to true.
 */
package com.midevex.photoblender;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
    final MainActivity activity;

    GalleryClickListener(MainActivity main) {
        this.activity = main;
    }

    @Override
    public final void onClick(View view) {
        Log.e("gallery", "gallery");
        MainActivity.pendingCapture = false;
        this.activity.startActivity(new Intent(this.activity, GalleryActivity.class));
    }
}
