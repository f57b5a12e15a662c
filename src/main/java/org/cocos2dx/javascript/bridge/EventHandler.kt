/*
 * Static entry points that the game's scripts call on the host activity. Each one forwards to a
 * helper or opens a fragment over the game through navigateFragment. The ad calls share one
 * pattern: AppInitializer.initIfNeeded runs first, the script function's name is wrapped in
 * NativeCallCocosBridge.CallbackFunction, and each outcome (reward, failure, error or close) ends
 * in a call back to that function. A false or null answer from that call lets the game go on
 * without waiting.
 */
package org.cocos2dx.javascript.bridge

import ad.VideoCompleteHandler
import StringDecoder.StringDecoder
import ad.display.AdDisplayController
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.mirevel.AppInitializer
import app.params.DeviceParams
import com.mivono.base.call.DCall
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.R
import com.norritro.pzds.business.invite.InviteMoney2Fragment
import com.norritro.pzds.business.profile.PopupLogout
import com.norritro.pzds.business.profile.ProfileFragment
import com.norritro.pzds.business.splash.HotSplashFragment
import com.norritro.pzds.business.splash.LoginFragment
import com.norritro.pzds.business.splash.SplashActivity
import com.norritro.pzds.business.videogroup.FakeVideoFragment
import com.norritro.pzds.business.videogroup.FakeWithdrawFragment
import com.norritro.pzds.business.videogroup.FakeWithdrawHelper
import com.norritro.pzds.entity.ShareUrl
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.PermissionsHelper
import com.norritro.pzds.helper.ad.base.AdVideo
import com.norritro.pzds.helper.ad.report.AdRepository
import com.norritro.pzds.helper.realname.RealNameHelper
import com.norritro.pzds.helper.share.HShare
import notification.RemoteNotifier
import org.cocos2dx.javascript.AppActivity
import reward.AdRewardUseCase

/** What the game's scripts call in the app. */
object EventHandler {

    /** Ends the session: the account is forgotten and the login page opens over the game, registering anew. */
    @JvmStatic
    fun logout(activity: AppActivity) {
        // Account state is cleared before the login page is built, so the page starts from a
        // logged-out state.
        GlobalInstance.logout()
        activity.navigateFragment(
            LoginFragment::class.java.name,
            { LoginFragment() },
            Bundle().apply { putBoolean(LoginFragment.argumentKey, true) }
        )
    }

    /** Empties the app's cache folder; [restart] then starts the app again from its splash. */
    @JvmStatic
    fun clearCache(restart: Boolean) {
        val context = BaseApplication.context
        // Only the cache folder's children are deleted, and deleteRecursively's results are
        // ignored. listFiles gives null when the folder can't be listed, and then nothing is
        // deleted.
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        if (restart) {
            // NEW_TASK is required because the application context is not an activity. CLEAR_TASK
            // drops the existing task, game host included, so the splash starts alone.
            context.startActivity(
                Intent(context, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    /** The game paid out [id]: a WeChat-style "withdrawal arrived" banner slides in over the game. */
    @JvmStatic
    fun sendFakeWechatWithdraw(activity: AppActivity, id: Int) {
        // The banner is given the activity's content frame, so it is placed above the game view.
        FakeWithdrawHelper.sendFakeWechatWithdraw(activity, activity.findViewById(android.R.id.content), id)
    }

    /** Opens the editable list of the fake withdrawals the banners stored (under the helper's hidden key). */
    @JvmStatic
    fun editFakeWithdrawList(activity: AppActivity) {
        // decodeString gives null when nothing is stored under the key, and that null is passed on
        // unchanged as the fragment's id list argument.
        val ids = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val args = Bundle().apply { putString(FakeWithdrawFragment.ARG_ID_LIST_KEY, ids) }
        activity.navigateFragment(FakeWithdrawFragment::class.java.name, { FakeWithdrawFragment() }, args)
    }

    /** Asks the server whether the player must verify their real name; the page the answer calls for opens. */
    @JvmStatic
    fun queryNeedRealName(activity: AppActivity) {
        RealNameHelper.queryNeedRealName(activity)
    }

    /** Opens the promo video page over the game. */
    @JvmStatic
    fun openFakeVideo(activity: AppActivity) {
        activity.navigateFragment(FakeVideoFragment::class.java.name, { FakeVideoFragment() })
    }

    /**
     * Plays a rewarded video for the game's [position] on [adPage]; the reward it earns is reported to the server with
     * the game's [sign] (AdRepository takes it from its caller) and the server's answer (AdReward) goes to the game's
     * function [callback], null when no reward came.
     */
    @JvmStatic
    fun showRewardVideo(activity: AppActivity, adPage: String, position: Int, sign: String, callback: String) {
        // Every ad entry point makes this call before creating an ad; for interstitial and native
        // ads it happens inside showAd.
        AppInitializer.initIfNeeded(false, EventHandler::class.java.name)
        // One wrapper per call, shared by the reward, failure and error paths below.
        val game = NativeCallCocosBridge.CallbackFunction(callback)
        val report = object : VideoCompleteHandler() {
            // Only sign and position go to the server; ecpm, sdkVersion, adId and hitId are not
            // used here.
            override fun videoComplete(ecpm: Int, sdkVersion: String, adId: Int, hitId: String?) {
                val params = AdRepository.ReportParams(sign, position)
                // On Left, the failure goes to the activity's handleFailure and the game receives
                // null; on Right, the AdReward is passed straight to game.callback.
                AdRewardUseCase(AdRepository.Share.getRepository())(params, activity.lifecycleScope) { result ->
                    result.fold({ activity.handleFailure(it); game.callback(null) }, game::callback)
                }
            }
        }
        // A missing config or ad config gives position id 0.
        val posId = GlobalInstance.commonConfig?.adConf()?.rewardVideo ?: 0
        // An ad error also sends null, the same value as a failed reward report, so the game
        // treats both as no reward.
        AdVideo.create(activity, adPage, position, report, posId, null).setErrorCallback { game.callback(null) }.show()
    }

    /** An interstitial over the game; the game's function [callback] hears true when it closes, false if none came. */
    @JvmStatic
    fun showInsertAd(activity: AppActivity, adPage: String, position: Int, callback: String) {
        // The interstitial's position id may be null here; showAd turns null into 0.
        val posId = GlobalInstance.commonConfig?.adConf()?.insert
        // A detached FrameLayout serves as the interstitial's box, with a 350 x 650 size.
        showAd(activity, adPage, position, posId, FrameLayout(activity), 350, 650, callback)
    }

    /** A native ad in a box at the foot of the game; its close takes the box away ([callback] as in [showInsertAd]). */
    @JvmStatic
    fun showNativeAd(activity: AppActivity, adPage: String, position: Int, callback: String) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // Inflated with attachToRoot false so that it can be added next with its own layout
        // params.
        val box = activity.layoutInflater.inflate(R.layout.ad_container_light, content, false) as ViewGroup
        val foot = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Full width, wrap-content height and BOTTOM gravity keep the box at the foot of the
        // content frame.
        content.addView(box, foot.apply { gravity = Gravity.BOTTOM })
        // The height passed is 0, against 650 for the interstitial, and the banner position id is
        // used.
        showAd(activity, adPage, position, GlobalInstance.commonConfig?.adConf()?.banner, box, 350, 0, callback)
    }

    /**
     * Shared by interstitial and native ads. It builds a controller for the box and size, then
     * requests the ad. On error or close, it removes the box from whatever parent it has and tells
     * the game false or true. The as? cast makes removal do nothing for a box with no parent, such
     * as the interstitial's.
     */
    private fun showAd(
        activity: AppActivity, adPage: String, position: Int, posId: Int?, box: ViewGroup, width: Int, height: Int,
        callback: String
    ) {
        AppInitializer.initIfNeeded(false, EventHandler::class.java.name)
        val game = NativeCallCocosBridge.CallbackFunction(callback)
        // A null position id becomes 0 here.
        AdDisplayController.create(activity, adPage, position, box, posId ?: 0, width, height)
            .setErrorCallback { (box.parent as? ViewGroup)?.removeView(box); game.callback(false) }
            .setCloseCallback { (box.parent as? ViewGroup)?.removeView(box); game.callback(true) }
            .requestAd()
    }

    /** The resume splash ad over the game, which the game asks for when it comes back to the front. */
    @JvmStatic
    fun showHotSplash(activity: AppActivity) {
        activity.navigateFragment(HotSplashFragment::class.java.name, { HotSplashFragment() })
    }

    /** Puts up the ongoing notification that brings the game back, as [notificationId] on channel [channelId]. */
    @JvmStatic
    fun showNotification(activity: AppActivity, channelId: String?, notificationId: Int) {
        RemoteNotifier.buildViews(activity, channelId, notificationId)
    }

    /** The device's and the app's parameters for the game, as JSON. */
    @JvmStatic
    fun getDeviceParams(): String? = GsonHelper.toJson(DeviceParams().collectAll().toMap())

    /** Asks for an auth token; the game's function [callback] gets it ("" without WeChat). */
    @JvmStatic
    fun requestAuthorization(activity: AppActivity, callback: String) {
        // The token is passed straight to the script function, wrapped by name at the moment it is
        // delivered.
        PermissionsHelper.instance.requestAuthorization(activity) { NativeCallCocosBridge.CallbackFunction(callback).callback(it) }
    }

    /** Opens the invite page (its second layout) over the game. */
    @JvmStatic
    fun openInviteMoney2(activity: AppActivity) {
        activity.navigateFragment(InviteMoney2Fragment::class.java.name, { InviteMoney2Fragment() })
    }

    /** Shares a poster of the level the player reached, with the invite link's QR code, to the timeline. */
    @JvmStatic
    fun shareLevel(activity: AppActivity, levelImage: String, title: String, content: String) {
        HShare.shareLevel(activity, levelImage, title, content)
    }

    /** Shares the invite card for [shareUrl] with [content] on [channel]. */
    @JvmStatic
    fun singleShareForH5(activity: AppActivity, channel: String?, extra: String?, shareUrl: String?, content: String?) {
        HShare.singleShareForH5(activity, channel, extra, shareUrl, content)
    }

    /** Draws the invite card of [share]: handed to [call] when there is one, else shared on [channel]. */
    @JvmStatic
    fun shareWithAvatar(activity: AppActivity, share: ShareUrl, channel: String?, call: DCall<Bitmap>?) {
        HShare.shareWithAvatar(activity, share, channel, call)
    }

    /** Opens the profile page over the game. */
    @JvmStatic
    fun openProfile(activity: AppActivity) {
        activity.navigateFragment(ProfileFragment::class.java.name, { ProfileFragment() })
    }

    /** Asks in a popup over the game whether to log out; confirming opens the login page. */
    @JvmStatic
    fun openLogout(activity: AppActivity) {
        activity.navigateFragment(PopupLogout::class.java.name, { PopupLogout() })
    }
}
