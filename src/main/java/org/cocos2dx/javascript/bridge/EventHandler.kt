package org.cocos2dx.javascript.bridge

import android.content.Intent
import android.os.Bundle
import com.mivono.base.ui.BaseApplication
import com.norritro.pzds.business.splash.LoginFragment
import com.norritro.pzds.business.splash.SplashActivity
import com.norritro.pzds.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity

/** What the game's scripts call in the app. */
object EventHandler {

    /** Ends the session: the account is forgotten and the login page opens over the game, registering anew. */
    @JvmStatic
    fun logout(activity: AppActivity) {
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
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        if (restart) {
            context.startActivity(
                Intent(context, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    /** The game paid out [id]: a WeChat-style "withdrawal arrived" banner slides in over the game. */
    @JvmStatic
    fun sendFakeWechatWithdraw(activity: AppActivity, id: Int) {
        com.norritro.pzds.business.videogroup.FakeWithdrawHelper
            .sendFakeWechatWithdraw(activity, activity.findViewById(android.R.id.content), id)
    }

    /** Opens the editable list of the fake withdrawals the banners stored (under the helper's hidden key). */
    @JvmStatic
    fun editFakeWithdrawList(activity: AppActivity) {
        val ids = com.mivono.data_core.share.CoreMMKV.mmkv
            .decodeString(StringDecoder.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val args = Bundle().apply {
            putString(com.norritro.pzds.business.videogroup.FakeWithdrawFragment.ARG_ID_LIST_KEY, ids)
        }
        activity.navigateFragment(
            com.norritro.pzds.business.videogroup.FakeWithdrawFragment::class.java.name,
            { com.norritro.pzds.business.videogroup.FakeWithdrawFragment() },
            args
        )
    }

    /** Asks the server whether the player must verify their real name; the page the answer calls for opens. */
    @JvmStatic
    fun queryNeedRealName(activity: AppActivity) {
        com.norritro.pzds.helper.realname.RealNameHelper.queryNeedRealName(activity)
    }

    /** Opens the promo video page over the game. */
    @JvmStatic
    fun openFakeVideo(activity: AppActivity) {
        activity.navigateFragment(
            com.norritro.pzds.business.videogroup.FakeVideoFragment::class.java.name,
            { com.norritro.pzds.business.videogroup.FakeVideoFragment() }
        )
    }
}
