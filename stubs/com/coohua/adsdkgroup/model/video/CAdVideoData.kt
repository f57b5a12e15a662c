// Stand-in for the coohua ad SDK's rewarded video: shown full screen, it plays for PLAY_MILLIS, then reports the video
// complete and the reward; closing it reports onAdClose (before the end: no reward).
package com.coohua.adsdkgroup.model.video

import android.app.Activity
import android.view.View
import adlistener.RewardAdListener
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.model.CAdData

class CAdVideoData<T>(
    adType: Int, renderType: Int, title: String?, desc: String?, imageUrl: String?, config: BaseAdRequestConfig,
    val ecpm: Number
) : CAdData<T>(adType, renderType, title, desc, imageUrl, config) {

    private var rewardListener: RewardAdListener? = null
    private val played = Runnable {
        rewardListener?.onVideoComplete()
        rewardListener?.onReward()
    }

    fun setRewardAdListener(listener: RewardAdListener?) {
        rewardListener = listener
    }

    fun showAd(activity: Activity?) {
        fullScreen(activity) {
            handler.removeCallbacks(played)
            rewardListener?.onAdClose()
        }
        if (activity != null && !activity.isFinishing) {
            handler.post { rewardListener?.onAdShow() }
            handler.postDelayed(played, PLAY_MILLIS)
        }
    }

    override fun click(view: View?) {
        rewardListener?.onAdClick(view)
    }

    companion object {
        const val PLAY_MILLIS = 3000L
    }
}
