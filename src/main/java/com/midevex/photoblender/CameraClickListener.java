/*
 * Starts the camera app with EXTRA_OUTPUT pointing at the static MainActivity.imageFile, after
 * setting the shared pendingCapture flag that the gallery button clears. The result comes back to
 * MainActivity under request code 1888.
 */
package com.midevex.photoblender;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

final class CameraClickListener implements View.OnClickListener {
    final MainActivity activity;

    CameraClickListener(MainActivity main) {
        this.activity = main;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.pendingCapture = true;
        this.activity.imageUri = Uri.fromFile(MainActivity.imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.activity.imageUri);
        this.activity.startActivityForResult(intent, 1888);
    }
}
