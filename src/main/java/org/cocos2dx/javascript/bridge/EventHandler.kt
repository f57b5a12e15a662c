package org.cocos2dx.javascript.bridge

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.mivono.base.call.DCall
import com.mivono.base.ui.BaseApplication
import com.norritro.pzds.business.invite.InviteMoney2Fragment
import com.norritro.pzds.business.splash.LoginFragment
import com.norritro.pzds.business.splash.SplashActivity
import com.norritro.pzds.entity.ShareUrl
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.share.HShare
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
}
