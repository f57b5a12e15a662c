// Stand-in for the coohua ad SDK's listener types (renamed to the one-word package `adlistener` in this code):
// what an ad request, a shown ad, its download, its dislike and a rewarded video report back to the app.
package adlistener

import android.view.View

interface AdLoadListener<T> {
    fun onAdFail(msg: String?)
    fun onAdLoad(ad: T)
}

interface AdEventListener {
    fun onAdComplete()
    fun onAdShow()
    fun onAdSkip()
    fun onADStatusChanged()
    fun onAdClick(clickView: View?)
    fun onRenderFail()
    fun onAdClose()
}

interface AdDislikeListener {
    fun onSelected(position: Int, value: String?)
    fun onCancel()
}

interface AdDownloadCallback {
    fun onDownloadStart(fileName: String?, appName: String?)
    fun onDownloadFailed()
    fun onInstalled()
    fun onDownloadProgress(current: Long, total: Long)
    fun onDownloadFinished()
    fun onIdle()
    fun onDownloadActive()
}

interface RewardAdListener {
    fun onAdShow()
    fun onReward()
    fun onVideoComplete()
    fun onAdClick(view: View?)
    fun onAdClose()
    fun onDownloadFinished()
    fun onInstalled()
    fun onDownloadStart()
    fun onDownloadProgress(total: Long, current: Long)
    fun onDownloadFail()
}
