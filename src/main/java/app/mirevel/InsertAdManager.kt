/*
 * Paces insert ads with MMKV-stored state: a skip counter, a per-session shown counter and a show
 * flag, plus a queue of ad controllers waiting to render. shouldShowInsertAd reads the global
 * common config and caches its skip limit in insertSkipTimes. incrementShownCount caps the count
 * with that cached value. Until shouldShowInsertAd has run, the cap is 0 and no increment is
 * stored.
 */
package app.mirevel

import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.global.GlobalInstance
import ad.display.AdDisplayController
import StringDecoder.StringDecoder

object InsertAdManager {
    val insertAdFlagKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    )
    var insertSkipTimes = 0
    val pendingAds = mutableListOf<AdDisplayController>()

    val lock = Any()

    fun addPendingAd(ad: AdDisplayController) {
        pendingAds.add(ad)
    }

    /**
     * Empties the queue from the front, rendering each ad with its own data; ads queued during
     * rendering are drained in the same loop.
     */
    fun runPendingAds() {
        while (pendingAds.isNotEmpty()) {
            pendingAds.removeFirstOrNull()?.let {
                it.renderInsertAd(true, it.getAdData())
            }
        }
    }

    fun setSkipCount(count: Int) {
        val key = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        )
        CoreMMKV.mmkv.encode(key, count)
    }

    fun getSkipCount(): Int {
        val key = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        )
        return CoreMMKV.mmkv.decodeInt(key, 0)
    }

    fun setShownCount(count: Int) {
        val sessionId = GlobalInstance.sessionId
        // The session id is appended to the key, so a new session reads its count as 0 until it
        // writes.
        val key = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + sessionId
        synchronized(lock) {
            CoreMMKV.mmkv.encode(key, count)
        }
    }

    fun getShownCount(): Int {
        val sessionId = GlobalInstance.sessionId
        val key = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
        ) + sessionId
        return CoreMMKV.mmkv.decodeInt(key, 0)
    }

    fun incrementShownCount() {
        val new = getShownCount() + 1
        // Example: with a limit of 3 and a stored count of 3, new is 4, which exceeds 3, so the
        // stored value stays 3.
        if (new > insertSkipTimes) {
            return
        }
        setShownCount(new)
    }

    fun resetShownCount() {
        setShownCount(0)
    }

    fun incrementSkipCount() {
        setSkipCount(getSkipCount() + 1)
    }

    fun resetSkipCount() {
        setSkipCount(0)
    }

    fun isShowInsertAd(): Boolean {
        return CoreMMKV.mmkv.decodeBool(insertAdFlagKey, true)
    }

    fun setShowInsertAd(value: Boolean) {
        CoreMMKV.mmkv.encode(insertAdFlagKey, value)
    }

    fun shouldShowInsertAd(): Boolean {
        val cConfig = GlobalInstance.commonConfig ?: return false
        insertSkipTimes = cConfig.insertSkipTimes
        if (!cConfig.showInsertAd) {
            return false
        }
        val shownCount = getShownCount()
        // The stored flag is cleared once the limit is reached, but the return value depends only
        // on the count: with limit 2, shown 2 returns true and shown 1 returns false.
        if (isShowInsertAd() && shownCount >= cConfig.insertSkipTimes) {
            setShowInsertAd(false)
        }
        return shownCount >= cConfig.insertSkipTimes
    }
}
