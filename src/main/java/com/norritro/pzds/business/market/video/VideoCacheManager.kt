/*
 * Chooses whether a video plays from a local cached file or from its remote URL, and starts
 * background downloads for videos that are not cached. getPlayableUrl checks a flag stored in MMKV
 * under the URL's hash; on a miss it passes the bean to cacheVideo. cacheVideo claims a
 * VideoDownloader from a pool capped at 16 and submits it to a thread pool, or stacks the bean
 * when no downloader is free or the submission is rejected. A daemon timer, started by the first
 * getPlayableUrl call, retries stacked beans, and one ReentrantLock guards claiming and submission
 * in both paths.
 */
package com.norritro.pzds.business.market.video

import android.os.Environment
import app.video.VideoDownloader
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.application.App
import com.norritro.pzds.entity.SimpleVideoBean
import StringDecoder.StringDecoder
import hashing.HashUtils
import com.norritro.pzds.common.utils.LogM
import java.io.File
import java.util.HashSet
import java.util.Stack
import java.util.Timer
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.timer

object VideoCacheManager {
    /**
     * List capped at 16 downloaders where adds past the cap are refused instead of throwing; for
     * example, with size 14, addAll of 5 elements keeps only the first 2.
     */
    class CachePool : ArrayList<VideoDownloader>() {
        private val maxSize = 16
        override fun addAll(elements: Collection<VideoDownloader>): Boolean {
            return if (size < maxSize) {
                if ((size + elements.size) <= maxSize) {
                    super.addAll(elements)
                } else {
                    super.addAll(elements.toMutableList().subList(0, maxSize - size))
                }
            } else {
                false
            }
        }

        override fun contains(element: VideoDownloader): Boolean {
            return super.contains(element)
        }

        override val size: Int
            get() = super.size

        /**
         * Below the cap this creates a downloader with an empty SimpleVideoBean and registers it;
         * at the cap it returns the first downloader whose used flag is false, or null when none
         * is free.
         */
        fun getCanUsedRunnable(): VideoDownloader? {
            return if (this.size >= maxSize) {
                this.find { !it.used }
            } else {
                VideoDownloader(SimpleVideoBean()).apply {
                    add(this)
                }
            }
        }

        override fun indexOf(element: VideoDownloader): Int {
            return super.indexOf(element)
        }

        override fun lastIndexOf(element: VideoDownloader): Int {
            return super.lastIndexOf(element)
        }

        override fun removeAt(index: Int): VideoDownloader {
            return super.removeAt(index)
        }

        override fun remove(element: VideoDownloader): Boolean {
            return super.remove(element)
        }

        override fun add(element: VideoDownloader): Boolean {
            return if (this.size >= maxSize)
                false
            else
                super.add(element)
        }

        override fun add(index: Int, element: VideoDownloader) {
            // At the cap, or with index 16 or more, this insert silently does nothing.
            if (this.size < maxSize && index < maxSize) {
                super.add(index, element)
            }
        }
    }

    private val runnablePool: CachePool by lazy { CachePool() }
    val cachingVideos: HashSet<SimpleVideoBean> by lazy { hashSetOf() }

    private val blockStack: Stack<SimpleVideoBean> by lazy { Stack() }

    private val locker: ReentrantLock by lazy { ReentrantLock() }
    /**
     * Keeps 5 core threads and allows up to 16, with idle extra threads ending after 60 seconds; a
     * SynchronousQueue holds no tasks, so a submission with all 16 threads busy throws
     * RejectedExecutionException, which both submit paths catch.
     */
    private val cacheExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            5,
            16, 60,
            TimeUnit.SECONDS,
            SynchronousQueue()
        )
    }

    fun hashUrl(url: String): String = HashUtils.hash(url)

    fun cacheVideo(bean: SimpleVideoBean) {
        locker.lock()
        val canUsedRunnable = runnablePool.getCanUsedRunnable()
        if (canUsedRunnable != null) {
            canUsedRunnable.video = bean
            // Marked used before execute so another caller cannot claim the same downloader; the
            // catch clears the flag on rejection.
            canUsedRunnable.used = true
            try {
                cacheExecutor.execute(canUsedRunnable)
                locker.unlock()
                return
            } catch (e: RejectedExecutionException) {
                canUsedRunnable.used = false
                e.printStackTrace()
            }
        }
        //没有可用的卡槽，添加到堵塞队列中
        if (blockStack.size >= 32) {
            blockStack.removeAt(0)
        }
        blockStack.push(bean)
        locker.unlock()
    }

    /**
     * Computed once: the external cache dir is used when the storage state matches the decoded
     * value or storage is not removable, falling back to cacheDir when externalCacheDir is null.
     */
    val localCacheDir: String by lazy {
        App.instance.run {
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == Environment.getExternalStorageState() ||
                !Environment.isExternalStorageRemovable()
            ) {
                (externalCacheDir?.absolutePath ?: cacheDir.absolutePath) + File.separator + StringDecoder.decode(byteArrayOf(), byteArrayOf())//外部存储
            } else {
                cacheDir.absolutePath + File.separator + StringDecoder.decode(byteArrayOf(), byteArrayOf())//内部存储
            }
        }
    }

    fun ensureCacheDir() {
        val file = File(localCacheDir)
        if (file.exists().not()) {
            // The result of mkdirs is not checked.
            file.mkdirs()
        }
    }

    private val pollingTimer: java.util.Timer by lazy {
        // Runs on a daemon thread, first after 3 seconds and then every 5 seconds, and moves at
        // most one stacked bean per tick.
        kotlin.concurrent.timer(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, 3000L, 5000L) {
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + blockStack.size)
            if (blockStack.empty().not()) {
                locker.lock()
                val canUsedRunnable = runnablePool.getCanUsedRunnable()
                if (canUsedRunnable != null) {
                    val bean =
                        blockStack.pop()
                    // A popped bean already in cachingVideos is discarded, not pushed back.
                    if (cachingVideos.contains(bean).not()) {
                        canUsedRunnable.video = bean
                        canUsedRunnable.used = true
                        try {
                            cacheExecutor.execute(canUsedRunnable)
                        } catch (e: RejectedExecutionException) {
                            canUsedRunnable.used = false
                            // Pushed back on top so the next tick retries it first.
                            blockStack.push(bean)
                            e.printStackTrace()
                        }
                    }
                }
                locker.unlock()
            }
        }
    }

    fun getPlayableUrl(bean: SimpleVideoBean): String {
        // Reading the lazy property starts the polling timer on the first call.
        pollingTimer//init
        // A true flag selects the local path built from localCacheDir, the URL hash and a decoded
        // suffix; otherwise a download is queued unless the bean is in cachingVideos, and the
        // remote URL is returned meanwhile.
        if (CoreMMKV.mmkv.decodeBool(hashUrl(bean.url), false)) {
            return "$localCacheDir${File.separator}${hashUrl(bean.url)}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (cachingVideos.contains(bean).not()) {
                cacheVideo(bean)
            }
        }
        return bean.url
    }
}
