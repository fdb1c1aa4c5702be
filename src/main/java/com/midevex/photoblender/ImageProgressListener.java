package com.midevex.photoblender;

import android.view.View;

import com.midevex.photoblender.ImageLoadingProgressListener;

final class ImageProgressListener implements ImageLoadingProgressListener {
    final HostActivity host;

    ImageProgressListener(HostActivity host) {
        this.host = host;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
