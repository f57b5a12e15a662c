/*
 * Receives an ad's download and install events and writes a debug log line for start, failure,
 * active, finish and install; progress and idle events produce nothing.
 */
package ad.display

import android.util.Log
import StringDecoder.StringDecoder
import adlistener.AdDownloadCallback

class AdDownloadListener : AdDownloadCallback {
    override fun onDownloadStart(fileName: String?, appName: String?) {
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onDownloadFailed() {
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onInstalled() {
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The current and total values arrive on every progress update and are ignored here.
     */
    override fun onDownloadProgress(current: Long, total: Long) {

    }

    override fun onDownloadFinished() {
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onIdle() {
    }

    override fun onDownloadActive() {
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
