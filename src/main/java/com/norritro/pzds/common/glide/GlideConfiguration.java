/*
 * Sets Glide's app-wide caches: an LRU memory cache, and a disk cache built by AppDiskCacheFactory
 * under a directory name made of two decoded parts joined by the platform file separator.
 */
package com.norritro.pzds.common.glide;

import android.content.Context;

import StringDecoder.StringDecoder;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

import cache.AppDiskCacheFactory;

import java.io.File;

@GlideModule
public class GlideConfiguration extends AppGlideModule {
    public static final String diskCacheDirName;

    static {
        diskCacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{}) 
                + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
        // 20 MB memory cache, 100 MB disk cache
        glideBuilder.setMemoryCache(new LruResourceCache(20971520L));
        glideBuilder.setDiskCache(new AppDiskCacheFactory(context, diskCacheDirName, 104857600L));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip scanning the manifest for legacy GlideModule meta-data
        // entries.
        return false;
    }
}
