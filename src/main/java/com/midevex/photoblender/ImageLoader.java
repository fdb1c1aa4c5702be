package com.midevex.photoblender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows pictures from the web in image views: the stub image at once, then the downloaded
 * picture, kept in a memory cache so that a URL already loaded shows at once.
 */
public final class ImageLoader {
	static final BitmapMemoryCache memoryCache = new BitmapMemoryCache();
	static final ExecutorService executor = Executors.newFixedThreadPool(5);
	final Handler handler = new Handler(Looper.getMainLooper());
	Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public final void DisplayImage(String url, ImageView imageView) {
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(R.drawable.ic_stub);
		executor.submit(new ImageDownload(this, url, imageView));
	}

	/** Null when the picture can't be fetched or decoded. */
	static Bitmap download(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				return BitmapFactory.decodeStream(in);
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
