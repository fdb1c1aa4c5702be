/*
 * Sets up the shared Universal Image Loader singleton on construction; the display defaults show
 * the ic_stub drawable while loading, for empty URIs and on failure, with memory and disk caching
 * enabled.
 */
package com.midevex.photoblender.navigation;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.midevex.photoblender.R;

public final class ImageLoaderConfig {
        public ImageLoader imageLoader;
        Context context;
        
        public ImageLoaderConfig(Context context){
                this.context = context;      
                init();
        }
        
        public final void init(){
                this.imageLoader=ImageLoader.getInstance();
                
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.ic_stub)
                    .showImageOnFail(R.drawable.ic_stub)
                    .showImageOnLoading(R.drawable.ic_stub)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();

                ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(options)
                    .memoryCacheSize(52428800)
                    .diskCacheSize(52428800)
                    .threadPoolSize(5)
                    .writeDebugLogs()
                    .build();
                
                
                // The instance being set up is the singleton shared by every ImageLoaderConfig.
                imageLoader.init(config);
        }
}
