package com.midevex.photoblender;

import android.content.Intent;
import android.net.Uri;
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
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", this.activity.imageUri);
        this.activity.startActivityForResult(intent, 1888);
    }
}
