package com.midevex.photoblender;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Fetches one picture off the main thread for ImageLoader, caches it and sets it on the main
 * thread.
 */
final class ImageDownload implements Runnable {
	final ImageLoader loader;
	final String url;
	final ImageView imageView;
	Bitmap bitmap;

	ImageDownload(ImageLoader loader, String url, ImageView imageView) {
		this.loader = loader;
		this.url = url;
		this.imageView = imageView;
	}

	@Override
	public final void run() {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		bitmap = ImageLoader.download(url);
		if (bitmap != null) {
			ImageLoader.memoryCache.put(url, bitmap);
			loader.handler.post(this);
		}
	}
}
