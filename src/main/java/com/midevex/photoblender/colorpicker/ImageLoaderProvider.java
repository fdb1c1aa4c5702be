/*
 * Sets up the shared ImageLoader in the same way as ImageLoaderInitializer: stub images for empty,
 * failed and loading cases, memory caching with a 50 MB cap, five threads and debug logs. It also
 * keeps the singleton in a public field, so callers can load images through it right after
 * construction.
 */
package com.midevex.photoblender.colorpicker;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.midevex.photoblender.R;

public final class ImageLoaderProvider {

    Context context;
    /**
     * Set in the constructor, so it is non-null once the object exists.
     */
    public ImageLoader imageLoader;

    public ImageLoaderProvider(Context context) {
        this.context = context;

        initializeImageLoader();
    }

    public final void initializeImageLoader() {

        DisplayImageOptions options;

        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_stub)
                .showImageOnLoading(R.drawable.ic_stub)
                .cacheInMemory(true)
                .build();
        // The cache size is in bytes and the thread count sets how many images load at once.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .memoryCacheSize(50 * 1024 * 1024)
                .threadPoolSize(5)
                .writeDebugLogs()
                .build();
        // This configures the same singleton that getInstance returns everywhere, including the
        // one ImageLoaderInitializer sets up.
        imageLoader.init(config);
    }

}
