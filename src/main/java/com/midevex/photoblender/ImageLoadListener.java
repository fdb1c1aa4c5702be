/*
 * Receives Universal Image Loader's progress callbacks for the gallery list. Every callback body
 * is empty, so registering it changes nothing about how a load starts, fails, completes or is
 * cancelled.
 */
package com.midevex.photoblender;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageLoadListener implements ImageLoadingListener {
	final ItemAdapter host;

	ImageLoadListener(ItemAdapter host) {
		this.host = host;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}
}
