/*
 * Downloads one video's URL into a cache file named from a hash of that URL, and runs as a
 * Runnable on a worker thread. While it runs, the video sits in VideoCacheManager.cachingVideos.
 * When the byte count matches the reported length, the hash is stored as true in CoreMMKV to mark
 * the video as cached. At the end of run, the counters and the used flag are reset, so the same
 * instance can be run again.
 */
package app.video

import StringDecoder.StringDecoder
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.business.market.video.VideoCacheManager
import com.norritro.pzds.entity.SimpleVideoBean
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 视频下载线程
 */
class VideoDownloader : Runnable {
    var video: SimpleVideoBean

    var downloadedBytes: Long = 0 //下载的大小（byte）

    var contentLength: Long = 0 //文件的大小（byte）

    /**
     * Volatile so a clear made at the end of run on the worker thread is seen by other threads
     * reading the flag.
     */
    @Volatile
    var used = false

    constructor(video: SimpleVideoBean, used: Boolean = false) {
        this.video = video
        this.used = used
    }

    override fun run() {
        var conn: HttpURLConnection? = null
        var out: FileOutputStream? = null
        try {
            VideoCacheManager.cachingVideos.add(video)
            val url = URL(video.url)
            // A URL that does not yield an HTTP connection returns before the file is opened.
            conn = url.openConnection() as? HttpURLConnection ?: return
            conn.requestMethod = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            conn.connectTimeout = 30 * 1000 //毫秒
            conn.readTimeout = 30 * 1000
            conn.connect()
            val dir = File(VideoCacheManager.localCacheDir)
            val file = File(
                dir, "${VideoCacheManager.hashUrl(video.url)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            )
            // Opening a FileOutputStream truncates any existing file, and no range is requested,
            // so each run rewrites the whole file from zero.
            if (!file.exists()) {
                file.createNewFile()
            }
            out = FileOutputStream(file)
            val bytes = ByteArray(1024 * 4)
            var len: Int
            // This is -1 when the server sends no length, and then the completion check after the
            // loop can never pass.
            contentLength = conn.contentLength.toLong()
            val code = conn.responseCode
            // For any other status code the loop is skipped, leaving an empty file that is never
            // marked complete.
            if (code == 200 || code == 206) {
                do {
                    len = conn.inputStream.read(bytes)
                    run {
                        if (len != -1) {
                            out.write(bytes, 0, len)
                            downloadedBytes += len.toLong()
                        }
                    }
                } while (len != -1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                conn?.inputStream?.close()
                conn?.disconnect()
                out?.close()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        // Exceptions are caught above, so this check still runs: 5000000 of 5000000 bytes marks
        // the video complete, while a break at 3000000 leaves a partial, unmarked file.
        if (contentLength > 0 && downloadedBytes == contentLength) {
            CoreMMKV.mmkv.encode(
                VideoCacheManager.hashUrl(video.url), true
            )
        }
        VideoCacheManager.cachingVideos.remove(video)
        // Resetting here lets progress readers and a later run start from zero.
        downloadedBytes = 0
        contentLength = 0
        used = false
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + video +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + used + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoDownloader) return false
        if (video != other.video) return false
        if (used != other.used) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = video.hashCode()
        result = 31 * result + if (used) 1 else 0
        return result
    }


}
