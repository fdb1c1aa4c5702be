/*
 * Image loader progress callback whose update hook is empty, so download progress for
 * ItemAdapter's images is ignored.
 */
package com.midevex.photoblender;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class ImageProgressListener implements ImageLoadingProgressListener {
    final ItemAdapter host;

    ImageProgressListener(ItemAdapter host) {
        this.host = host;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
