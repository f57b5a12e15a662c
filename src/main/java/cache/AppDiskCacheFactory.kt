package cache

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import java.io.File

/** Glide's disk cache: at most [maxBytes] in the folder [dirName] under the app's cache directory. */
class AppDiskCacheFactory(ctx: Context, dirName: String, maxBytes: Long) :
    DiskLruCacheFactory({ File(ctx.cacheDir, dirName) }, maxBytes)
