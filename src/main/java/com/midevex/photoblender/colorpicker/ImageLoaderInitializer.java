/*
 * Configures the process-wide ImageLoader on construction. A stub drawable is shown for empty,
 * failed and loading images, bitmaps are cached in memory, the memory cache is capped, five
 * loading threads are used and debug logging is on. Nothing else is exposed; the configured loader
 * is reached through ImageLoader.getInstance.
 */
package com.midevex.photoblender.colorpicker;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.midevex.photoblender.R;

public final class ImageLoaderInitializer {

    Context context;
    ImageLoader imageLoader;

    public ImageLoaderInitializer(Context context) {
        this.context = context;

        initializeImageLoader();
    }

    public final void initializeImageLoader() {

        DisplayImageOptions options;

        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_stub).showImageOnFail(R.drawable.ic_stub).showImageOnLoading(R.drawable.ic_stub).cacheInMemory(true).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .memoryCacheSize(50 * 1024 * 1024)
                .threadPoolSize(5)
                .writeDebugLogs()
                .build();
        // The instance comes from getInstance, so this configuration applies to every other user
        // of the same singleton.
        imageLoader.init(config);
    }

}
